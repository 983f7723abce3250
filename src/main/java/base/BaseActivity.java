package base;

import app.ads.MainActivity;

/**
 * Base of the start screens and Home: the ads/network/toast helpers of MainActivity, plus the ad
 * unit ids the splash screens store (Google's public test ids stand in for the product's ids).
 */
public class BaseActivity extends MainActivity {

    // banner
    public String bannerId = "ca-app-pub-3940256099942544/6300978111";

    // interstitial
    public String interstitialId = "ca-app-pub-3940256099942544/1033173712";

    // AdMob app id
    public String admobId = "ca-app-pub-3940256099942544~3347511713";

    // rewarded interstitial
    public String rewardInterstitialId = "ca-app-pub-3940256099942544/5354046379";

    // rewarded
    public String rewardId = "ca-app-pub-3940256099942544/5224354917";
}
