/*
 * A click listener that, in mode 1, repaints QuarivanMainActivity's four audio buttons to mark the
 * third as chosen, reloads the shared sound tables with set 3 and hands the activity a close delay
 * for its loading dialog. Any other mode ignores the click.
 */
package player;

import android.graphics.Color;
import android.view.View;

import app.permission.SoundPoolLoader;

import kotlin.jvm.internal.Intrinsics;

import quarivan.basuri.modul.modul.QuarivanMainActivity;

/**
 * Click handler in the merged form of app.permission's listeners; {@code mode} selects the action
 * run on {@code target}.
 */
public final class PlayClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and the type target is cast to: 1 is QuarivanMainActivity.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                QuarivanMainActivity quarivanMainActivity = (QuarivanMainActivity) this.target;
                // A null target passes the cast but fails this check with a NullPointerException
                // before any view changes.
                Intrinsics.checkNotNullParameter(quarivanMainActivity, "this$0");
                // Button 3 gets the highlight color and the other three the reset color, followed
                // by sound set 3.
                quarivanMainActivity.binding.btnAudio3.setBackgroundColor(Color.parseColor("#B42929"));
                quarivanMainActivity.binding.btnAudio1.setBackgroundColor(Color.parseColor("#FF018786"));
                quarivanMainActivity.binding.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"));
                quarivanMainActivity.binding.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"));
                new SoundPoolLoader().loadSounds(quarivanMainActivity, 3);
                // The 600 ms delay goes to the activity; NavigateRunnable mode 6 is the task that
                // closes its loading dialog.
                quarivanMainActivity.dismissLoadingAfter(600L);
                return;
        }
    }

    public PlayClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
