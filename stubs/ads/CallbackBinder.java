package ads;

import android.os.Binder;

/**
 * Stand-in for the binder that carries an app-open ad's events to the app's callback.
 */
public final class CallbackBinder extends Binder {
    public o2.FullScreenAdCallback contentCallback;
}
