// Stand-in for the Google Mobile Ads SDK's three background executors (not served) that AppBootstrap picks between by flag.
package app.signals;

public final class LogLevels {
    public static final LogLevel PRIMARY = new LogLevel();
    public static final LogLevel SECONDARY = new LogLevel();
    public static final LogLevel DEFAULT_LEVEL = new LogLevel();
}
