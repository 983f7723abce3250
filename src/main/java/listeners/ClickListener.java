/*
 * One listener class is shared by several buttons: it stores a target and a mode, and onClick
 * casts the target to the screen type that mode expects. Only mode 2 has a branch, which works
 * through the QuarivanMainActivityPotrait binding and SoundPoolLoader. Any other mode does
 * nothing.
 */
package listeners;

import android.view.View;

import app.permission.SoundPoolLoader;

import kotlin.jvm.internal.Intrinsics;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;

/**
 * Click handler in the merged form of app.permission's listeners; {@code mode} selects the action
 * run on {@code target}.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and the type target is cast to: 2 is QuarivanMainActivityPotrait.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 2:
                QuarivanMainActivityPotrait quarivanMainActivityPotrait = (QuarivanMainActivityPotrait) this.target;
                // The cast lets null through, so this check is what turns a null target into a
                // NullPointerException before any view is touched.
                Intrinsics.checkNotNullParameter(quarivanMainActivityPotrait, "this$0");
                // Button 2 gets round_3 and buttons 1, 3 and 4 get round_2, followed by sound set 2.
                quarivanMainActivityPotrait.binding.btnAudio1.setBackgroundResource(R.drawable.round_2);
                quarivanMainActivityPotrait.binding.btnAudio2.setBackgroundResource(R.drawable.round_3);
                quarivanMainActivityPotrait.binding.btnAudio3.setBackgroundResource(R.drawable.round_2);
                quarivanMainActivityPotrait.binding.btnAudio4.setBackgroundResource(R.drawable.round_2);
                new SoundPoolLoader().loadSounds(quarivanMainActivityPotrait, 2);
                // Loading starts before the dialog is shown, so the dialog appears while the
                // sounds load.
                quarivanMainActivityPotrait.showLoadingDialog(6000L);
                return;
        }
    }

    public ClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
