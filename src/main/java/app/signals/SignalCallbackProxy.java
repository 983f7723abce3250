/*
 * Client-side binder proxy that writes signal callbacks into Parcels and sends them to a remote
 * object under a fixed interface descriptor. onSignalReady writes two strings and then the bundle
 * under transaction code 3. onSignalError writes only the message under code 2. The write order
 * and codes must match what the remote side reads.
 */
package app.signals;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SignalCallbackProxy extends BaseBinderProxy implements SignalCallback {
    public SignalCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    public final void onSignalReady(String first, String second, Bundle bundle) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ParcelUtils.writeParcelable(data, bundle);
        sendTransaction(3, data);
    }

    @Override
    public final void onSignalError(String message) {
        Parcel data = obtainData();
        data.writeString(message);
        sendTransaction(2, data);
    }
}
