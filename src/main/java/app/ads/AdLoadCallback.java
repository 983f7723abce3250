package app.ads;

import android.util.Log;

import c5.i_2;

import m5.b_2;

import u5.a_2;

/**
 * Stores a loaded interstitial on the activity and enables ads. A failed load clears the
 * reference.
 */
public final class AdLoadCallback extends b_2 {
    public final MainActivity manager;

    @Override
    public final void W(i_2 adError) {
        Log.d("yameterex", ((String) adError.c).toString());
        this.manager.interstitialAd = null;
    }

    @Override
    public final void Z(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        this.manager.interstitialAd = interstitialAd;
        Log.d("yameteres", interstitialAd.b().b() + "--");
        // The full-screen callback is attached only after the ad is stored, so it clears the same
        // reference.
        MainActivity mainActivity = this.manager;
        mainActivity.adsEnabled = true;
        a_2 loadedAd = mainActivity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.d(new FullScreenAdCallback(mainActivity));
        }
    }

    public AdLoadCallback(MainActivity mainActivity) {
        this.manager = mainActivity;
    }
}
