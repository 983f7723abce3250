// Stand-in for the Google Mobile Ads SDK's ISignalCallback AIDL interface (not served).
package app.signals;

import android.os.Bundle;

public interface SignalCallback {
    void onSignalReady(String first, String second, Bundle bundle);

    void onSignalError(String message);
}
