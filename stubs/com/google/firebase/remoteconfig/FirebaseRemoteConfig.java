// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served on Maven Central): the
// values live in memory; a test or tryout sets them with setValue / reset (the stand-in's own
// API). fetchAndActivate completes a real play-services Task on the main looper: with TRUE when
// the default FirebaseApp's context has an active network, else with an exception, activating
// nothing. No network traffic.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Stand-in API: the value later read under {@code key} (kept as its string form). */
    public static synchronized void setValue(String key, Object value) {
        // Values can be read at once, with no fetch or activate; real Remote Config serves fetched
        // values only after activation.
        values.put(key, String.valueOf(value));
    }

    /** Stand-in API: no values. */
    public static synchronized void reset() {
        values.clear();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (networkAvailable()) {
                    // Always TRUE with a network; the real task gives false when no newly fetched
                    // values were activated.
                    source.setResult(Boolean.TRUE);
                } else {
                    source.setException(new IllegalStateException("Fetch failed: no active network"));
                }
            }
        });
        return source.getTask();
    }

    private static boolean networkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) FirebaseApp.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private static synchronized String read(String key) {
        return values.get(key);
    }

    public long getLong(String key) {
        String value = read(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = read(key);
        // Only "true" or "1" count as true; Remote Config also accepts t, yes, y and on, in any
        // case.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public String getString(String key) {
        String value = read(key);
        return value == null ? "" : value;
    }
}
