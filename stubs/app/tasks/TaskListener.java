// Stand-in for Google Play services' Continuation as the Google Mobile Ads SDK's copy names it.
package app.tasks;

public interface TaskListener {
    Object then(Task task);
}
