// Stand-in for the Google Mobile Ads SDK's logger under the name TaskHolder calls: hands on to app.signals.Logger.
package app.util;

public final class Logger {
    public static void debug(String message) {
        app.signals.Logger.debug(message);
    }
}
