package app.remote.calls;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the field kinds that the transactions send.
 */
final class ParcelHelper {
    private ParcelHelper() {}

    static void writeBinder(Parcel data, IBinder binder) {
        data.writeStrongBinder(binder);
    }

    /** A presence flag, then the object itself when there is one. */
    static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    static void writeBoolean(Parcel data, boolean value) {
        data.writeInt(value ? 1 : 0);
    }
}
