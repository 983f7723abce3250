// Stand-in for a task result of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface TaskResult {
}
