// Stand-in for the Google Mobile Ads SDK's RewardItem (not served on Maven Central): the reward a
// shown RewardedAd grants.
package com.google.android.gms.ads.rewarded;

/**
 * Declares no getAmount or getType, which the real interface has.
 */
public interface RewardItem {
}
