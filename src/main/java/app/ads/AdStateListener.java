package app.ads;

import h5.b_2;
import h5.c_2;

/**
 * Stateless, so the single shared instance serves every registration.
 */
public final class AdStateListener implements c_2 {
    public static final AdStateListener instance = new AdStateListener();

    @Override
    public final void a(b_2 status) {
        int i = MainActivity.adInitState;
    }
}
