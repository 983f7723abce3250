/*
 * Handles the result of a rewarded ad load for an InterstitialAdManager. It stores the ad in
 * fullscreenAd, logs its response id and sets adLoaded. It then attaches an
 * InterstitialContentCallback, which clears fullscreenAd again once the ad is dismissed or fails
 * to show.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class InterstitialLoadedCallback extends RewardedAdLoadCallback {

   public final InterstitialAdManager owner;

   public InterstitialLoadedCallback(InterstitialAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // Only the error domain is logged; adLoaded keeps its previous value.
      Log.d("yameterex", error.getDomain());
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      this.owner.fullscreenAd = ad;
      StringBuilder builder = new StringBuilder();
      String responseText = ad.getResponseInfo().getResponseId();
      builder.append(responseText);
      builder.append("--");
      Log.d("yameteres", builder.toString());
      this.owner.adLoaded = true;
      // The field is re-read instead of the parameter, so the content callback is attached only
      // while the owner still holds an ad.
      ad = this.owner.fullscreenAd;
      if(ad != null) {
         ad.setFullScreenContentCallback(new InterstitialContentCallback(this.owner));
      }

   }
}
