package t1;

/**
 * Stand-in for the ads SDK's listener for the end of its start-up.
 */
public interface OnInitializationCompleteListener {
}
