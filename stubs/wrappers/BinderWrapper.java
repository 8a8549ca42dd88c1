package wrappers;

import android.os.Binder;

/**
 * Stand-in for the binder that hands an object, here the showing activity, to the ads service.
 */
public final class BinderWrapper extends Binder {
    public BinderWrapper(Object wrapped) {
    }
}
