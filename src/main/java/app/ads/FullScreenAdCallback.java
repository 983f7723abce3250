package app.ads;

import android.util.Log;

import c5.a_2;

import k.c_2;

/**
 * Logs full-screen events for an ad. On dismissal or show failure it drops the activity's ad
 * reference.
 */
public final class FullScreenAdCallback extends c_2 {
    public final MainActivity manager;

    @Override
    public final void U() {
        Log.d("yametere", "Ad was clicked.");
    }

    @Override
    public final void V() {
        Log.d("yametere", "Ad dismissed fullscreen content.");
        // Drops the ad once it is dismissed, so the activity does not keep it.
        this.manager.interstitialAd = null;
    }

    @Override
    public final void X(a_2 adError) {
        Log.d("yametere", "Ad failed to show fullscreen content.");
        this.manager.interstitialAd = null;
    }

    @Override
    public final void Y() {
        Log.d("yametere", "Ad recorded an impression.");
    }

    @Override
    public final void a0() {
        Log.d("yametere", "Ad showed fullscreen content.");
    }

    public FullScreenAdCallback(MainActivity mainActivity) {
        this.manager = mainActivity;
    }
}
