package ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ads SDK's parcel writer.
 */
public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
