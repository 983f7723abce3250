/*
 * Holds the dialog and splash screen given at construction; a click first dismisses that dialog,
 * then hands control back to the splash screen through launchMain.
 */
package base;

import android.app.Dialog;
import android.view.View;

import quarivan.basuri.modul.ui.BeforeSplashScreen;

/**
 * Cancel button of the optional update dialog: closes it and goes on as if no update was offered.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final BeforeSplashScreen activity;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.launchMain();
    }

    public DialogDismissClickListener(Dialog dialog, BeforeSplashScreen activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
