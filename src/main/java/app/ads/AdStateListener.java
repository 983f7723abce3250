/*
 * Shared listener for ad SDK initialization; completion triggers nothing, and the single static
 * instance saves allocating a new listener per call.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdStateListener implements OnInitializationCompleteListener {
    public static final AdStateListener instance = new AdStateListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
