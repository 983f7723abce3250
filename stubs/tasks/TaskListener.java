// Stand-in for Google Play services' Continuation as the copied Crashlytics continuation in AppBootstrap names it.
package tasks;

public interface TaskListener {
    Object then(Task task);
}
