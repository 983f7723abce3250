// Stand-in for Google Play services' Task as the copied Crashlytics continuation in AppBootstrap names it (the real
// Task has another package).
package tasks;

public interface Task {
    boolean isSuccessful();

    Exception getException();
}
