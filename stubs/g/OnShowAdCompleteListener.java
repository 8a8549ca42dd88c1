package g;

/**
 * Stand-in for the ads SDK's listener for the end of an app-open ad's show.
 */
public interface OnShowAdCompleteListener {
}
