/*
 * Logs each full-screen lifecycle event of an ad owned by an InterstitialAdManager, and clears the
 * owner's fullscreenAd when the ad is dismissed or fails to show, so the manager no longer holds
 * an ad that has finished.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

   public final InterstitialAdManager owner;

   public InterstitialContentCallback(InterstitialAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAdClicked() {
      Log.d("yametere", "Ad was clicked.");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Log.d("yametere", "Ad dismissed fullscreen content.");
      // Dropping the reference here lets the owner see that it has no displayable ad left.
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      Log.d("yametere", "Ad failed to show fullscreen content.");
      // Failure to show resets the field in the same way as a dismissal does.
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void onAdImpression() {
      Log.d("yametere", "Ad recorded an impression.");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.d("yametere", "Ad showed fullscreen content.");
   }
}
