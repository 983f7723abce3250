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
        Parcel val = obtainData();
        val.writeString(first);
        val.writeString(second);
        ParcelUtils.writeParcelable(val, bundle);
        sendTransaction(3, val);
    }

    @Override
    public final void onSignalError(String message) {
        Parcel val = obtainData();
        val.writeString(message);
        sendTransaction(2, val);
    }
}
