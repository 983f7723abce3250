// Stand-in helper (no class of the Google Mobile Ads SDK): the plain logic the stand-in
// InterstitialAd and RewardedAd share. No network: a load delivers the ad on the main looper, or
// a LoadAdError for an empty ad unit id; a show reports showed, impression and dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public abstract class FullScreenAdStandIn {

    private final ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString());
    private FullScreenContentCallback fullScreenContentCallback;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected static <AdT> void deliver(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                            "Invalid ad unit id", "com.google.android.gms.ads"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    /** Posts showed and impression, then {@code whileShown}, then dismissed. */
    protected void showStandIn(final Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                if (whileShown != null) {
                    whileShown.run();
                }
                // Dismissed follows at once in the same post, where the SDK reports it only when
                // the user closes the ad.
                callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
