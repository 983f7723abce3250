// Stand-in for the Google Mobile Ads SDK's service registry (not served): only its clock, Google Play services' DefaultClock.
package app.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class Services {
    public static final Services instance = new Services();

    public final Clock clock = DefaultClock.getInstance();
}
