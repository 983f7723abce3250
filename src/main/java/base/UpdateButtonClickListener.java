/*
 * Picks the button's action at click time by comparing the dialog's message text with a string
 * resource.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quarivan.basuri.modul.R;

/**
 * Primary button of the update dialog. Maintenance ("Exit") hands RESULT_OK with "exit" back to the
 * splash, which then finishes; the update variants open the app's store page.
 */
public final class UpdateButtonClickListener implements View.OnClickListener {
    public final String message;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        // String.equals is exact, so any other message, even one that differs only in case or
        // spacing, opens the store page instead; a null message throws NullPointerException.
        if (message.equals(activity.getString(R.string.dialog_maintenance))) {
            // The result has to be set before finish so that the calling screen receives it.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("exit", true));
            activity.finish();
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=quarivan.basuri.modul")));
    }

    public UpdateButtonClickListener(String message, Activity activity) {
        this.message = message;
        this.activity = activity;
    }
}
