/*
 * Logs each full-screen lifecycle event of an interstitial ad for the activity it was built with.
 * On dismissal or on failure to show, it also nulls the activity's interstitialAd, so that ad is
 * no longer held. Clicks, impressions and the show event only log.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    @Override
    public final void onAdClicked() {
        Log.d("yametere", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("yametere", "Ad dismissed fullscreen content.");
        // An interstitial is shown once, so the dismissed ad's reference is dropped.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("yametere", "Ad failed to show fullscreen content.");
        // A failed show drops the ad the same way a dismissal does.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("yametere", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("yametere", "Ad showed fullscreen content.");
    }

    public FullScreenAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
