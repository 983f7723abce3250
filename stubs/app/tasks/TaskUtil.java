// Stand-in for Google Play services' Tasks.forException as the Google Mobile Ads SDK's copy names it: a task that
// failed with the given exception.
package app.tasks;

public final class TaskUtil {
    public static Task forException(Exception exception) {
        return new Task() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public Exception getException() {
                return exception;
            }
        };
    }
}
