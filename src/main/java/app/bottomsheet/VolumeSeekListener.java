/*
 * Saves the SeekBar position under the "volume" preference on every progress change, whether the
 * user or code made it. The touch start and stop callbacks only null-check their argument, and the
 * owning SettingsSheet supplies the Context.
 */
package app.bottomsheet;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsSheet sheet;

    public VolumeSeekListener(SettingsSheet fragment) {
        this.sheet = fragment;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        // The new instance is discarded, and the write goes through the static sharedPref field
        // instead; a null field raises Kotlin's uninitialized-property error.
        new AppPreferences(sheet.requireContext());
        SharedPreferences sharedPref = AppPreferences.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("volume", progress);
        // apply commits asynchronously, so frequent updates while dragging don't block the UI
        // thread.
        editor.apply();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
