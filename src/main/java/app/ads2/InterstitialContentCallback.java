package app.ads2;

import android.util.Log;

/**
 * Logs display events and drops the owner's fullscreenAd once the ad closes or fails to show.
 */
public final class InterstitialContentCallback extends k.c_2 {

   public final InterstitialAdManager owner;

   public InterstitialContentCallback(InterstitialAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void U() {
      Log.d("yametere", "Ad was clicked.");
   }

   @Override
   public final void V() {
      Log.d("yametere", "Ad dismissed fullscreen content.");
      // adLoaded is left as it was; only the ad reference is cleared.
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void X(c5.a_2 error) {
      Log.d("yametere", "Ad failed to show fullscreen content.");
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void Y() {
      Log.d("yametere", "Ad recorded an impression.");
   }

   @Override
   public final void a0() {
      Log.d("yametere", "Ad showed fullscreen content.");
   }
}
