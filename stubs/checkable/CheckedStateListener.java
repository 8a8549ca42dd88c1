package checkable;

/**
 * Stand-in for Material's listener of a checkable view's state.
 */
public interface CheckedStateListener {
}
