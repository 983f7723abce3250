/*
 * Turns one click into one of four actions chosen by type, casting target to that branch's class.
 * Type 0 recolours the instrument buttons and reloads the shared SoundPoolLoader with mode 2. Type
 * 1 toggles playback on a PlayerActivityWidget, and type 2 dismisses a NotesFragment. Any other
 * type stops recording and opens a FilenameSheet for the current dirPath and fileName. Field reads
 * happen at click time, so target's fields must be initialised first.
 */
package app.permission;

import android.graphics.Color;
import android.view.View;

import databinding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.FilenameSheet;
import app.bottomsheet.NotesFragment;

import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape;

import app.ads2.InterstitialAdManager;

import sound.recorder.widget.ui.activity.PlayerActivityWidget;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which handler onClick runs
    public final int type;
    // Object the selected handler acts on
    public final Object target;

    /**
     * No validation here; a target that does not match its type's branch fails with
     * ClassCastException only when clicked.
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Bus branch: highlights btnAudio2, resets the other three instrument buttons, and
            // loads sample mode 2.
            case 0:
                QuarivanMainActivityLandscape quarivanMainActivityLandscape = (QuarivanMainActivityLandscape) this.target;
                Intrinsics.checkNotNullParameter(quarivanMainActivityLandscape, "this$0");
                MainLayoutBinding mainLayoutBinding = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The highlight is set before the resets; the order is harmless because each call
                // touches a different button.
                mainLayoutBinding.btnAudio2.setBackgroundColor(Color.parseColor("#FF3700B3"));
                MainLayoutBinding mainLayoutBinding2 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding2.btnAudio1.setBackgroundColor(Color.parseColor("#FF018786"));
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
                // Loading replaces the static pool for every caller, releasing the samples of the
                // mode loaded earlier.
                SoundPoolLoader soundPoolLoader = new SoundPoolLoader();
                Intrinsics.checkNotNullExpressionValue(soundPoolLoader.loadSounds(quarivanMainActivityLandscape, 2), "SoundPlayUtils().init(this,2)");
                // The 6000 ms delay is fixed and does not wait for the loads to finish.
                quarivanMainActivityLandscape.dismissLoadingAfterDelay(6000L);
                return;
            case 1:
                PlayerActivityWidget playerActivityWidget = (PlayerActivityWidget) this.target;
                Intrinsics.checkNotNullParameter(playerActivityWidget, "this$0");
                playerActivityWidget.togglePlayPause();
                return;
            case 2:
                NotesFragment notesFragment = (NotesFragment) this.target;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                notesFragment.dismiss();
                return;
            default:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                // An empty message is passed here, unlike the default branch of
                // ActionClickListener2, which passes a cancellation text and deletes the file;
                // here the file is kept and handed to the sheet.
                interstitialAdManager.stopRecording("");
                FilenameSheet filenameSheet = new FilenameSheet(interstitialAdManager.dirPath, interstitialAdManager.fileName, interstitialAdManager);
                // requireActivity throws IllegalStateException if the manager is not attached to
                // an activity; the tag lets the fragment manager find the sheet later.
                filenameSheet.show(interstitialAdManager.requireActivity().getSupportFragmentManager(), "AudioRecordTest");
                return;
        }
    }
}
