/*
 * Receives the outcome of an interstitial ad load and writes it into the owning activity. A
 * failure logs the error domain and clears the activity's interstitialAd. A success stores the ad,
 * sets adsEnabled and attaches a FullScreenAdCallback, which clears the field again once the ad is
 * dismissed or fails to show.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("yameterex", adError.getDomain().toString());
        // A failed load leaves the activity holding no ad.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.d("yameteres", interstitialAd.getResponseInfo().getResponseId() + "--");
        this.activity.adsEnabled = true;
        // Re-reads the field just assigned, so the callback is attached to the ad the activity now
        // holds.
        InterstitialAd loadedAd = this.activity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenAdCallback(this.activity));
        }
    }

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
}
