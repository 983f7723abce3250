/*
 * A Runnable holding a target and a mode, meant to be posted with a delay. run casts the target to
 * the screen that mode expects and either closes that screen's loading dialog (modes 2 and 6) or
 * starts BeforeSplashScreen for a result (mode 3). Any other mode does nothing.
 */
package tasks;

import android.content.Intent;

import quarivan.basuri.modul.modul.QuarivanMainActivity;
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;
import quarivan.basuri.modul.ui.BeforeSplashScreen;
import quarivan.basuri.modul.ui.SplashScreenActivity;

/**
 * Delayed task shared by several screens; {@code mode} selects the action run on {@code target}.
 */
public final class NavigateRunnable implements Runnable {
    /**
     * mode picks the branch and the target type. A mismatched target fails with
     * ClassCastException when the task runs.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 2:
                QuarivanMainActivityPotrait quarivanMainActivityPotrait = (QuarivanMainActivityPotrait) this.target;
                // Closes the loading dialog that showLoadingDialog opened.
                if (quarivanMainActivityPotrait.loadingDialog != null) {
                    quarivanMainActivityPotrait.loadingDialog.dismiss();
                }
                return;
            case 3:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                // The remote-config gate answers through the splash's onActivityResult for 1212.
                splashScreenActivity.startActivityForResult(new Intent(splashScreenActivity, BeforeSplashScreen.class), 1212);
                return;
            case 6:
                QuarivanMainActivity quarivanMainActivity = (QuarivanMainActivity) this.target;
                // Closes the loading dialog that dismissLoadingAfter opened.
                if (quarivanMainActivity.getLoadingDialog() != null) {
                    quarivanMainActivity.getLoadingDialog().dismiss();
                }
                return;
        }
    }

    /**
     * Arguments come target first, then mode.
     */
    public NavigateRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
