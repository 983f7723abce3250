// Stand-in for the Google Mobile Ads SDK's three background executors (not served) that AppBootstrap picks between by flag.
package app.signals;

public final class BackgroundExecutors {
    public static final BackgroundExecutor PRIMARY = new BackgroundExecutor();
    public static final BackgroundExecutor SECONDARY = new BackgroundExecutor();
    public static final BackgroundExecutor DEFAULT = new BackgroundExecutor();
}
