package app.ads2;

import android.media.MediaPlayer;

// Starts playback as soon as the owner's media player is prepared.
public final class RewardedVideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

   public final RewardedAdManager owner;

   public RewardedVideoPreparedListener(RewardedAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      // Uses the manager's current player rather than the argument, so nothing starts once that
      // field is null.
      MediaPlayer mediaPlayer = this.owner.mediaPlayer;
      if(mediaPlayer != null) {
         mediaPlayer.start();
      }

   }
}
