/*
 * Every instance opens the same private preferences file and stores it in a static field, so the
 * last constructor call wins and all instances read through that one object. The key fields are
 * per-instance constants that name the ad unit entries.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: ad unit ids, settings (background colour, animation,
 * volume), the picked background image and the app info the splash screens write.
 */
public final class AppPreferences {

    public static SharedPreferences sharedPref;

    public final String admobIdKey = "admobId";
    public final String bannerIdKey = "bannerId";
    public final String interstitialIdKey = "interstitialId";
    public final String rewardIdKey = "rewardId";
    public final String rewardInterstitialIdKey = "rewardInterstitialId";
    public final String additionalIdKey = "additionalId";

    public AppPreferences(Context context) {
        sharedPref = context.getSharedPreferences("quarivan_basuri_modul", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return sharedPref;
    }

    public SharedPreferences load() {
        return sharedPref;
    }

    public int getBackgroundColor() {
        // -1 is returned when no colour was saved; as an ARGB int it is 0xFFFFFFFF, which is
        // opaque white.
        return sharedPref.getInt("backgroundColor", -1);
    }

    public boolean isAnimationEnabled() {
        return sharedPref.getBoolean("animation", false);
    }

    public void setAnimationEnabled(boolean enabled) {
        sharedPref.edit().putBoolean("animation", enabled).apply();
    }

    public String getAdUnitId() {
        // Reads the interstitialId entry; the result is null when that entry was never stored.
        return sharedPref.getString(interstitialIdKey, null);
    }
}
