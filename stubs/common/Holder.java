package common;

/**
 * Stand-in for the libraries' small holder object: the object it points at.
 */
public class Holder {
    public Object target;

    public Holder(int kind) {
    }
}
