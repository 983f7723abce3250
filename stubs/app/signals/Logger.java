// Stand-in for the Google Mobile Ads SDK's logger (not served): writes to android.util.Log under the SDK's tag "Ads".
package app.signals;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
