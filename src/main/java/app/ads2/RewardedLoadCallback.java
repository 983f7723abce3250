/*
 * Receives the result of an interstitial ad load for a RewardedAdManager: success stores the ad in
 * loadedAd and sets adReady, while failure only nulls loadedAd.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class RewardedLoadCallback extends InterstitialAdLoadCallback {

   public final RewardedAdManager owner;

   public RewardedLoadCallback(RewardedAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // adReady is not touched here, so any earlier true value stays.
      this.owner.loadedAd = null;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      this.owner.loadedAd = ad;
      this.owner.adReady = true;
   }
}
