// Stand-in for Google Play services' Task as the Google Mobile Ads SDK's copy names it (not served under this name).
package app.tasks;

public interface Task {
    boolean isSuccessful();

    boolean isCanceled();

    Exception getException();
}
