package common;

import checkable.CheckedStateListener;

/**
 * Stand-in for the libraries' small holder object: a kind and the object it points at.
 */
public class Holder implements CheckedStateListener {
    public final int kind;
    public Object target;

    public Holder(int kind) {
        this.kind = kind;
    }
}
