package app.permission;

import android.graphics.Color;
import android.view.View;

import binding.MainLayoutBinding;

import app.bottomsheet.FilenameSheet;
import app.bottomsheet.NotesFragment;

import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape;

import app.ads2.InterstitialAdManager;

import sound.recorder.widget.ui.activity.PlayerActivityWidget;

/**
 * Same dispatch scheme: type picks the branch and target must be of that branch's class; types
 * other than 0, 1 and 2 fall to the default.
 */
public final class DispatchClickListener implements View.OnClickListener {
    // Selects which handler onClick runs
    public final int type;
    // Object the selected handler acts on
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Bus branch: highlights busButton, resets the other three instrument buttons, and
            // loads sample mode 2.
            case 0:
                QuarivanMainActivityLandscape quarivanMainActivityLandscape = (QuarivanMainActivityLandscape) this.target;
                int i = QuarivanMainActivityLandscape.DEFAULT_REQUEST_NONE;
                m3.f_2.r(quarivanMainActivityLandscape, "this$0");
                MainLayoutBinding mainLayoutBinding = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding == null) {
                    m3.f_2.C("binding");
                    throw null;
                }
                mainLayoutBinding.busButton.setBackgroundColor(Color.parseColor("#FF3700B3"));
                MainLayoutBinding mainLayoutBinding2 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding2 == null) {
                    m3.f_2.C("binding");
                    throw null;
                }
                mainLayoutBinding2.quarivanButton.setBackgroundColor(Color.parseColor("#FF018786"));
                MainLayoutBinding mainLayoutBinding3 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding3 == null) {
                    m3.f_2.C("binding");
                    throw null;
                }
                mainLayoutBinding3.basuriButton.setBackgroundColor(Color.parseColor("#FF018786"));
                MainLayoutBinding mainLayoutBinding4 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding4 == null) {
                    m3.f_2.C("binding");
                    throw null;
                }
                mainLayoutBinding4.trumpetButton.setBackgroundColor(Color.parseColor("#FF018786"));
                SoundPoolLoader soundPoolLoader = new SoundPoolLoader();
                m3.f_2.q(soundPoolLoader.loadSounds(quarivanMainActivityLandscape, 2), "SoundPlayUtils().init(this,2)");
                quarivanMainActivityLandscape.dismissLoadingAfterDelay(6000L);
                return;
            case 1:
                PlayerActivityWidget playerActivityWidget = (PlayerActivityWidget) this.target;
                int i2 = PlayerActivityWidget.INIT_MARKER;
                m3.f_2.r(playerActivityWidget, "this$0");
                playerActivityWidget.togglePlayPause();
                return;
            case 2:
                NotesFragment notesFragment = (NotesFragment) this.target;
                int i3 = NotesFragment.INIT_MARKER;
                m3.f_2.r(notesFragment, "this$0");
                notesFragment.D0();
                return;
            default:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                int i4 = InterstitialAdManager.INIT_MARKER;
                m3.f_2.r(interstitialAdManager, "this$0");
                // Stops with an empty message and keeps the file, unlike the cancel branch. The
                // sheet is built from the same dirPath and fileName, so it refers to the recording
                // that was just stopped.
                interstitialAdManager.stopRecording("");
                FilenameSheet filenameSheet = new FilenameSheet(interstitialAdManager.dirPath, interstitialAdManager.fileName, interstitialAdManager);
                // The sheet is shown under the tag "AudioRecordTest".
                filenameSheet.C0(interstitialAdManager.j0().s(), "AudioRecordTest");
                return;
        }
    }
}
