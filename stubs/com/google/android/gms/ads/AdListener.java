// Stand-in for the Google Mobile Ads SDK's AdListener (not served on Maven Central): the banner
// callbacks the app overrides; AdView calls onAdLoaded.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression callback.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
