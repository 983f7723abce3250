// Stand-in for the Google Play services parcel helper the ads SDK uses (not served): writes a Parcelable as AIDL does,
// 0 for null, else 1 and the object.
package app.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
