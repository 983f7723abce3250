// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served on Maven Central): the
// shared base of the full-screen ads' load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
