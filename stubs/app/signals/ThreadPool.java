// Stand-in for a thread pool object of the Google Mobile Ads SDK (not served): created with the SDK's merge tag only.
package app.signals;

public final class ThreadPool {
    public ThreadPool(int kind) {
    }
}
