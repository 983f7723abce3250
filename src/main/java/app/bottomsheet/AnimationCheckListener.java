/*
 * Writes the animation checkbox's new state to AppPreferences every time it toggles, using the
 * owning SettingsSheet only as the source of a Context.
 */
package app.bottomsheet;

import android.widget.CompoundButton;

import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsSheet sheet;


    public AnimationCheckListener(SettingsSheet settingsSheet) {
        sheet = settingsSheet;
    }


    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsSheet fragment = sheet;
        // This throws if the sheet reference is null, and requireContext below throws if the sheet
        // is no longer attached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new AppPreferences(fragment.requireContext()).setAnimationEnabled(isChecked);
    }
}
