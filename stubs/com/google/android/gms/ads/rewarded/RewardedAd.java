// Stand-in for the Google Mobile Ads SDK's RewardedAd (not served on Maven Central): load
// delivers a stand-in ad (or a LoadAdError for an empty ad unit id) on the main looper; show
// reports showed and impression, grants one reward, then reports dismissed. No network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAdStandIn {

    protected RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(adUnitId, new RewardedAd(), callback);
    }

    /**
     * Ignores the activity; the real SDK shows the ad over it.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showStandIn(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUserEarnedReward(new RewardItem() {
                    });
                }
            }
        });
    }
}
