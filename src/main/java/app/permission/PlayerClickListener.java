/*
 * Dispatches one click by mode to one of four actions: on the landscape main screen, a music
 * listing, the player widget or an ad fragment. Mode 0 restyles four audio buttons and loads sound
 * set 3, and mode 1 ends the listing with RESULT_OK. Mode 2 moves playback and the seek bar
 * forward together, and any other value opens ListingMusicActivity when online. Only the two final
 * fields are kept, so each listener's behaviour is fixed when it is built.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import app.ads2.InterstitialAdManager;

import databinding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape;

import playerbinding.PlayerBinding;

import sound.recorder.widget.ui.activity.ListingMusicActivity;
import sound.recorder.widget.ui.activity.PlayerActivityWidget;

/**
 * Click handler shared by several screens; {@code mode} selects the action run on {@code target}.
 */
public final class PlayerClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and target type: 0 is QuarivanMainActivityLandscape, 1 is
     * ListingMusicActivity, 2 is PlayerActivityWidget, and any other value is
     * InterstitialAdManager. A mismatched target fails with ClassCastException on click.
     */
    public final int mode;
    /**
     * Strong reference to the object the chosen branch acts on.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                QuarivanMainActivityLandscape quarivanMainActivityLandscape = (QuarivanMainActivityLandscape) this.target;
                // Each branch checks the cast target first, so a null target throws before any
                // work.
                Intrinsics.checkNotNullParameter(quarivanMainActivityLandscape, "this$0");
                MainLayoutBinding mainLayoutBinding = quarivanMainActivityLandscape.binding;
                if (mainLayoutBinding != null) {
                    // Button 3 gets its own color and buttons 2, 1 and 4 share #FF018786, in that
                    // order. If binding is unset midway, the buttons already recolored keep their
                    // colors when the error is thrown.
                    mainLayoutBinding.btnAudio3.setBackgroundColor(Color.parseColor("#FF3700B3"));
                    MainLayoutBinding mainLayoutBinding2 = quarivanMainActivityLandscape.binding;
                    if (mainLayoutBinding2 != null) {
                        mainLayoutBinding2.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"));
                        MainLayoutBinding mainLayoutBinding3 = quarivanMainActivityLandscape.binding;
                        if (mainLayoutBinding3 != null) {
                            mainLayoutBinding3.btnAudio1.setBackgroundColor(Color.parseColor("#FF018786"));
                            MainLayoutBinding mainLayoutBinding4 = quarivanMainActivityLandscape.binding;
                            if (mainLayoutBinding4 != null) {
                                mainLayoutBinding4.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"));
                                // Loads sound set 3; the check fails only if loadSounds returns
                                // null. Then dismissLoadingAfterDelay is called with 6000L.
                                Intrinsics.checkNotNullExpressionValue(new SoundPoolLoader().loadSounds(quarivanMainActivityLandscape, 3), "SoundPlayUtils().init(this,3)");
                                quarivanMainActivityLandscape.dismissLoadingAfterDelay(6000L);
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
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ListingMusicActivity listingMusicActivity = (ListingMusicActivity) this.target;
                Intrinsics.checkNotNullParameter(listingMusicActivity, "this$0");
                // The empty Intent carries no extras.
                listingMusicActivity.setResult(Activity.RESULT_OK, new Intent());
                // setResult comes first, so RESULT_OK is in place when the activity finishes.
                listingMusicActivity.finish();
                return;
            case 2:
                PlayerActivityWidget playerActivityWidget = (PlayerActivityWidget) this.target;
                Intrinsics.checkNotNullParameter(playerActivityWidget, "this$0");
                MediaPlayer mediaPlayer = playerActivityWidget.mediaPlayer;
                // An unset mediaPlayer throws here, before the try, so the handlers below do not
                // catch it.
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                try {
                    // Skip forward one second.
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 1000);
                    PlayerBinding playerBinding = playerActivityWidget.binding;
                    if (playerBinding != null) {
                        SeekBar seekBar = playerBinding.seekBar;
                        // The bar gains the same 1000 as the player's position. For example, a
                        // position of 5000 ms seeks to 6000, and a progress of 5000 becomes 6000.
                        seekBar.setProgress(seekBar.getProgress() + 1000);
                        return;
                    }
                    // This throw is inside the try; UninitializedPropertyAccessException is a
                    // RuntimeException, so the Exception handler catches it and shows its message.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } catch (IllegalStateException e) {
                    playerActivityWidget.showMessage(String.valueOf(e.getMessage()));
                    return;
                } catch (Exception e2) {
                    playerActivityWidget.showMessage(String.valueOf(e2.getMessage()));
                    return;
                }
            default:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                // When offline, a message is shown and the listing is not opened.
                if (!interstitialAdManager.isInternetAvailable()) {
                    interstitialAdManager.showMessage(interstitialAdManager.requireActivity(), "No Internet Connection, Turn On your Data");
                    return;
                } else {
                    interstitialAdManager.startActivity(new Intent(interstitialAdManager.getContext(), ListingMusicActivity.class));
                    return;
                }
        }
    }

    /**
     * Arguments come as target then mode, the reverse of the field order.
     */
    public PlayerClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
