/*
 * Returns a short-duration toast for the message without showing it, so the caller must still call
 * show.
 */
package app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short toast. Callers pass type 1 for a general message and 2 for the no-internet
 * warning; both show as a plain toast.
 */
public final class CustomToast {

    public static Toast makeText(Context context, String message, int type) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
