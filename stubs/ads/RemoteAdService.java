package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads service of an app-open ad. Call 4 shows the ad: the parcel holds the
 * activity and the callback binder, and with nothing to draw the show is reported as shown and
 * then as dismissed.
 */
public final class RemoteAdService {
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transactCall(Parcel parcel, int code) throws RemoteException {
        try {
            if (code != 4) {
                throw new RemoteException("Unknown call " + code);
            }
            parcel.setDataPosition(0);
            IBinder activity = parcel.readStrongBinder();
            o2.FullScreenAdCallback callback = ((CallbackBinder) parcel.readStrongBinder()).contentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        } finally {
            parcel.recycle();
        }
    }
}
