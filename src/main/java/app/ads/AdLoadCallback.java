package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stores a loaded interstitial on the activity and enables ads. A failed load clears the
 * reference.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity manager;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("yameterex", adError.getDomain().toString());
        this.manager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.interstitialAd = interstitialAd;
        Log.d("yameteres", interstitialAd.getResponseInfo().getResponseId() + "--");
        // The full-screen callback is attached only after the ad is stored, so it clears the same
        // reference.
        MainActivity mainActivity = this.manager;
        mainActivity.adsEnabled = true;
        InterstitialAd loadedAd = mainActivity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenAdCallback(mainActivity));
        }
    }

    public AdLoadCallback(MainActivity mainActivity) {
        this.manager = mainActivity;
    }
}
