// Stand-in for one of the Google Mobile Ads SDK's background executors (not served): this app has none, so submitting work is unsupported.
package app.signals;

public final class BackgroundExecutor {
    public FutureResult submit(Object task) {
        throw new UnsupportedOperationException("The ads SDK's executors are not part of this app");
    }
}
