package app.permission;

import android.graphics.Color;
import android.view.View;

import app.ads2.InterstitialAdManager;
import app.ads2.RewardedAdManager;
import app.bottomsheet.FilenameSheet;
import app.bottomsheet.SettingsSheet;

import databinding.MainActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import quarivan.basuri.modul.modul.QuarivanMainActivity;

import sound.recorder.widget.ui.activity.ListingMusicActivity;

/**
 * Click handler shared by several screens; {@code mode} selects the action run on {@code target}.
 */
public final class ModeClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and the type target is cast to: 0 is QuarivanMainActivity, 1 is
     * ListingMusicActivity, 2 is InterstitialAdManager, and any other value is RewardedAdManager.
     * A target of the wrong type fails with ClassCastException on click.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                QuarivanMainActivity quarivanMainActivity = (QuarivanMainActivity) this.target;
                Intrinsics.checkNotNullParameter(quarivanMainActivity, "this$0");
                // binding is read again before each button. If it is null at any read, the method
                // throws UninitializedPropertyAccessException, and buttons recolored before that
                // read stay changed.
                MainActivityBinding mainActivityBinding = quarivanMainActivity.binding;
                if (mainActivityBinding != null) {
                    // Button 1 gets the highlight color and buttons 2 to 4 get the shared reset
                    // color. Sound set 1 is then loaded.
                    mainActivityBinding.btnAudio1.setBackgroundColor(Color.parseColor("#B42929"));
                    MainActivityBinding mainActivityBinding2 = quarivanMainActivity.binding;
                    if (mainActivityBinding2 != null) {
                        mainActivityBinding2.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"));
                        MainActivityBinding mainActivityBinding3 = quarivanMainActivity.binding;
                        if (mainActivityBinding3 != null) {
                            mainActivityBinding3.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"));
                            mainActivityBinding3.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"));
                            // The check throws if loadSounds returns null, so dismissLoadingAfter
                            // is reached only after a non-null load result.
                            Intrinsics.checkNotNullExpressionValue(new SoundPoolLoader().loadSounds(quarivanMainActivity, 1), "SoundPlayUtils().init(this,1)");
                            quarivanMainActivity.dismissLoadingAfter(600L);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ListingMusicActivity listingMusicActivity = (ListingMusicActivity) this.target;
                Intrinsics.checkNotNullParameter(listingMusicActivity, "this$0");
                listingMusicActivity.closeEditMode();
                return;
            case 2:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                new SettingsSheet().show(interstitialAdManager.requireActivity().getSupportFragmentManager(), "AudioRecordTest");
                return;
            default:
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.target;
                Intrinsics.checkNotNullParameter(rewardedAdManager, "this$0");
                // The recording stops (its label is reset) before the sheet opens, and the sheet
                // receives the current dirPath and fileName.
                rewardedAdManager.stopRecording("");
                new FilenameSheet(rewardedAdManager.dirPath, rewardedAdManager.fileName, rewardedAdManager).show(rewardedAdManager.requireActivity().getSupportFragmentManager(), "AudioRecordTest");
                return;
        }
    }

    public ModeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
