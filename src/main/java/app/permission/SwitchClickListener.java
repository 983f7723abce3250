/*
 * Turns one click into one of four actions chosen by type, casting target to the class of that
 * branch. Type 0 highlights btnAudio1 and reloads the shared SoundPoolLoader with mode 1. Type 1
 * reports a PlaybackController colour choice to its listener, and type 2 asks a NotesFragment to
 * open its note editor. Any other type hands target to InterstitialAdManager.onRecordButtonClick.
 */
package app.permission;

import android.graphics.Color;
import android.view.View;

import databinding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.NotesFragment;

import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape;

import app.player.PlaybackController;

import app.ads2.InterstitialAdManager;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which handler onClick runs
    public final int type;
    // Object the selected handler acts on
    public final Object target;

    /**
     * Stores the pair without checks; the pairing is only tested by the casts in onClick.
     */
    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Quarivan branch: highlights btnAudio1, resets the other three instrument buttons,
            // and loads sample mode 1.
            case 0:
                QuarivanMainActivityLandscape quarivanMainActivityLandscape = (QuarivanMainActivityLandscape) this.target;
                Intrinsics.checkNotNullParameter(quarivanMainActivityLandscape, "this$0");
                MainLayoutBinding mainLayoutBinding = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding.btnAudio1.setBackgroundColor(Color.parseColor("#FF3700B3"));
                MainLayoutBinding mainLayoutBinding2 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding2.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"));
                MainLayoutBinding mainLayoutBinding3 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding3.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"));
                MainLayoutBinding mainLayoutBinding4 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding4.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"));
                // The new pool releases whatever mode ActionClickListener2 or
                // DispatchClickListener loaded before; the three type-0 branches differ only in
                // which button is highlighted and which mode is passed.
                SoundPoolLoader soundPoolLoader = new SoundPoolLoader();
                Intrinsics.checkNotNullExpressionValue(soundPoolLoader.loadSounds(quarivanMainActivityLandscape, 1), "SoundPlayUtils().init(this,1)");
                // Fixed 6000 ms; it does not wait for the loads started above.
                quarivanMainActivityLandscape.dismissLoadingAfterDelay(6000L);
                return;
            case 1:
                PlaybackController playbackController = (PlaybackController) this.target;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                // onClosed is delivered even when dismissOnButtonClick is off and the dialog stays
                // open.
                if (playbackController.dismissOnButtonClick) {
                    playbackController.dismiss();
                }
                // With no listener set, the dialog may still be dismissed but nothing is reported.
                PlaybackController.PlaybackListener playbackListener = playbackController.listener;
                if (playbackListener != null) {
                    // Confirm: the picked colour (position -1 when none was picked), then the close.
                    playbackListener.onColorPicked(playbackController.adapter.getSelectedPosition(), playbackController.adapter.getSelectedColor());
                    // onClosed follows onColorPicked, so listeners see the choice before the
                    // close.
                    playbackListener.onClosed();
                    return;
                }
                return;
            case 2:
                NotesFragment notesFragment = (NotesFragment) this.target;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // Same target class that DispatchClickListener type 2 dismisses; this branch opens
                // the editor instead of closing the fragment.
                notesFragment.openNoteEditor(false, null, -1);
                return;
            default:
                // Unlike the other branches, target gets no null check here; the cast accepts
                // null, so a null target reaches onRecordButtonClick as is.
                InterstitialAdManager.onRecordButtonClick((InterstitialAdManager) this.target);
                return;
        }
    }
}
