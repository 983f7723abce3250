/*
 * Turns a single click into one of four actions, picked by the type given at construction and
 * applied to target. Target must be an instance of the class that branch casts to, or the cast
 * throws ClassCastException. Type 0 recolours the four instrument buttons of the landscape main
 * activity and reloads the shared SoundPoolLoader samples. Type 1 toggles select-all over a list
 * of AudioRecord items, and type 2 moves a player back one second. Any other type calls
 * stopRecording and deletes the file at dirPath plus fileName. Each branch reads its target's
 * fields at click time, so those fields must be set before the click arrives.
 */
package app.permission;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import databinding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import sound.recorder.widget.db.AudioRecord;

import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape;

import app.ads2.InterstitialAdManager;

import sound.recorder.widget.ui.activity.ListingMusicActivity;
import sound.recorder.widget.ui.activity.PlayerActivityWidget;

import playerbinding.PlayerBinding;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which handler onClick runs
    public final int type;
    // Object the selected handler acts on
    public final Object target;

    /**
     * Stores both values without checks, so a wrong pairing of target and type only shows up when
     * onClick casts target.
     */
    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Trumpet branch: highlights btnAudio4 with #FF3700B3, resets the other three
            // instrument buttons to #FF018786, then loads samples with mode 4.
            case 0:
                QuarivanMainActivityLandscape quarivanMainActivityLandscape = (QuarivanMainActivityLandscape) this.target;
                // Fails with an exception when target is null, before any button changes colour.
                Intrinsics.checkNotNullParameter(quarivanMainActivityLandscape, "this$0");
                MainLayoutBinding mainLayoutBinding = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding == null) {
                    // The helper always throws, so the throw null after it is never reached; the
                    // same pattern guards each uninitialised field read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"));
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
                mainLayoutBinding3.btnAudio1.setBackgroundColor(Color.parseColor("#FF018786"));
                MainLayoutBinding mainLayoutBinding4 = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutBinding4.btnAudio4.setBackgroundColor(Color.parseColor("#FF3700B3"));
                // A fresh loader is created per click, but loadSounds keeps the pool and sample
                // ids in static fields and returns the shared instance, so this click replaces
                // whatever set was loaded before.
                SoundPoolLoader soundPoolLoader = new SoundPoolLoader();
                // loadSounds creates instance when it is absent, so the returned value is never
                // null and this check only passes it through.
                Intrinsics.checkNotNullExpressionValue(soundPoolLoader.loadSounds(quarivanMainActivityLandscape, 4), "SoundPlayUtils().init(this,4)");
                // This call does not wait for the loads started above; the 6000 ms delay is fixed.
                quarivanMainActivityLandscape.dismissLoadingAfterDelay(6000L);
                return;
            case 1:
                ListingMusicActivity listingMusicActivity = (ListingMusicActivity) this.target;
                Intrinsics.checkNotNullParameter(listingMusicActivity, "this$0");
                // Stays 0 when the toggle turns selection off.
                int selectedCount = 0;
                // The flag is flipped before audioRecords is checked, so if audioRecords is unset
                // the flag has already changed when the exception is thrown.
                listingMusicActivity.allSelected = !listingMusicActivity.allSelected;
                Log.d("ListingTag", String.valueOf(listingMusicActivity.allSelected));
                List<AudioRecord> list = listingMusicActivity.audioRecords;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                    throw null;
                }
                // Overwrites each record's own selection with the new flag, so records picked one
                // by one end up all set or all cleared.
                for (AudioRecord audioRecord : list) {
                    audioRecord.selected = listingMusicActivity.allSelected;
                }
                if (listingMusicActivity.allSelected) {
                    List<AudioRecord> list2 = listingMusicActivity.audioRecords;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                        throw null;
                    }
                    // Example: with 5 records, a first click selects all 5 and sets selectedCount
                    // to 5; a second click clears them and sets 0.
                    selectedCount = list2.size();
                }
                listingMusicActivity.selectedCount = selectedCount;
                // The count is stored before updateSelectionUi runs, and the adapter is told to
                // redraw only after both.
                listingMusicActivity.updateSelectionUi();
                RecyclerView.Adapter<?> adapter = listingMusicActivity.audioRecorderAdapter;
                if (adapter != null) {
                    // notifyDataSetChanged rebinds every row, since every item's selection may
                    // have changed at once.
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("audioRecorderAdapter");
                    throw null;
                }
            case 2:
                PlayerActivityWidget playerActivityWidget = (PlayerActivityWidget) this.target;
                Intrinsics.checkNotNullParameter(playerActivityWidget, "this$0");
                MediaPlayer mediaPlayer = playerActivityWidget.mediaPlayer;
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                try {
                    // Moves back 1000 ms from the current position; example: at 4500 it seeks to
                    // 3500, while near the start the target goes negative, so 300 gives -700.
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 1000);
                    PlayerBinding playerBinding = playerActivityWidget.binding;
                    if (playerBinding != null) {
                        SeekBar seekBar = playerBinding.seekBar;
                        // SeekBar clamps a negative result to its minimum. The seek has already
                        // happened, so if binding is unset the player has moved while the bar has
                        // not, and the thrown RuntimeException lands in the second catch below.
                        seekBar.setProgress(seekBar.getProgress() - 1000);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (IllegalStateException e) {
                    // seekTo throws IllegalStateException when the player is not in a state that
                    // allows seeking; the message is shown instead of crashing, and String.valueOf
                    // turns a null message into the text null.
                    playerActivityWidget.showMessage(String.valueOf(e.getMessage()));
                    return;
                } catch (Exception e) {
                    // Catches every other exception, including the unset-binding one from above,
                    // with the same handling.
                    playerActivityWidget.showMessage(String.valueOf(e.getMessage()));
                    return;
                }
            default:
                // Any type other than 0, 1 or 2 reaches here, for example 3 or -1.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                // The delete below runs only after stopRecording returns.
                interstitialAdManager.stopRecording("The recording has been cancelled");
                // The path is a plain concatenation, so dirPath must end with a separator for it
                // to name the file; the boolean result of delete is ignored, so a missing file
                // passes silently.
                new File(interstitialAdManager.dirPath + interstitialAdManager.fileName).delete();
                return;
        }
    }
}
