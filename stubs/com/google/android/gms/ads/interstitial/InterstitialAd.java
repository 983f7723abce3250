// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served on Maven Central): load
// delivers a stand-in ad (or a LoadAdError for an empty ad unit id) on the main looper; show
// reports showed, impression and dismissed to the FullScreenContentCallback. No network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(adUnitId, new InterstitialAd(), callback);
    }

    /**
     * Ignores the activity; the real SDK shows the ad over it.
     */
    public void show(Activity activity) {
        showStandIn(null);
    }
}
