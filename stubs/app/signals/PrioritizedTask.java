// Stand-in for a prioritized task of the Google Mobile Ads SDK (not served).
package app.signals;

public interface PrioritizedTask {
    int getPriority();

    FutureResult build();
}
