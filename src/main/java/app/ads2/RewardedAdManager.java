/*
 * Subclass of InterstitialAdManager that keeps the whole recording, saving and playback flow and
 * changes three hooks. loadAds uses its own load callbacks, setButtons wires this widget's
 * buttons, and preparedListener supplies its own listener. Record presses go through
 * showRewardedAd, which then calls the shared onRecordButtonClick.
 */
package app.ads2;

import android.media.MediaPlayer;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.permission.ActionClickListener;
import app.permission.ColorPickerClickListener;
import app.permission.ModeClickListener;
import app.permission.PermissionClickListener;

import quarivan.basuri.modul.R;

/**
 * The recorder fragment of RecordWidgetVBA: the same recorder as RecordWidgetHB's, with the
 * widget's own buttons. Its record button first shows the rewarded ad once one is loaded.
 */
public final class RewardedAdManager extends InterstitialAdManager {

    @Override
    public void loadAds(AdRequest request, String interstitialId, String rewardId) {
        InterstitialAd.load(requireContext(), interstitialId, request, new RewardedLoadCallback(this));
        RewardedAd.load(requireContext(), rewardId, request, new RewardedLoadedCallback(this));
    }

    @Override
    public void setButtons(View view) {
        // This replaces the base wiring entirely, since super is not called; btnRecordings is
        // still wired in onCreateView.
        btnRecord.setOnClickListener(new PermissionClickListener(this, 4));
        btnDone.setOnClickListener(new ModeClickListener(this, 3));
        // This widget has no delete button: no listener case serves it here. Notes opens the
        // notes sheet, as on the other widget.
        btnDelete.setVisibility(View.GONE);
        view.findViewById(R.id.btnNotes).setOnClickListener(new ColorPickerClickListener(this, 5));
        view.findViewById(R.id.btnSettings).setOnClickListener(new ActionClickListener(this, 6));
        view.findViewById(R.id.btnMusic).setOnClickListener(new ColorPickerClickListener(this, 6));
        // This is a different ActionClickListener from the imported app.permission one, hence the
        // full name.
        view.findViewById(R.id.btnSongs).setOnClickListener(new app.click.ActionClickListener(this, 7));
    }

    // The record button: the loaded rewarded ad is shown (and used up), then recording starts,
    // pauses or resumes.
    public static void showRewardedAd(RewardedAdManager manager) {
        RewardedAd ad = manager.fullscreenAd;
        if (ad != null) {
            // The reward callback ignores the reward, and show returns before the ad closes, so
            // the press goes on at once.
            ad.show(manager.requireActivity(), reward -> { });
        }
        // Runs whether or not an ad was shown, so a missing ad never blocks recording.
        onRecordButtonClick(manager);
    }

    @Override
    public MediaPlayer.OnPreparedListener preparedListener() {
        return new RewardedVideoPreparedListener(this);
    }
}
