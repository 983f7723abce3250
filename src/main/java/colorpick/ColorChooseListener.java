/*
 * Connects the colour picker to the stored settings: a picked colour is written through
 * AppPreferences, and closing the dialog triggers nothing further.
 */
package colorpick;

import androidx.fragment.app.FragmentActivity;

import app.player.PlaybackController;
import app.preferences.AppPreferences;

/**
 * Saves the colour picked in the colour dialog as "backgroundColor"; the screens listening to the
 * preferences repaint. A cancelled pick, or a confirm with nothing picked, saves nothing.
 */
public final class ColorChooseListener implements PlaybackController.PlaybackListener {

    public final FragmentActivity activity;

    public ColorChooseListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int position, int color) {
        if (position != -1) {
            // apply updates memory at once and writes to disk in the background, so the click is
            // not blocked.
            new AppPreferences(activity).getPreferences().edit().putInt("backgroundColor", color).apply();
        }
    }

    @Override
    public void onClosed() {
    }
}
