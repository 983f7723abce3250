/*
 * One static helper that switches an activity's window to fullscreen by setting FLAG_FULLSCREEN
 * under the same mask.
 */
package setup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for the splash, which has no layout of its own: it runs full screen.
 */
public final class ActivityHelper {

    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
