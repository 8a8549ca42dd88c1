package i3;

/**
 * Stand-in for the consent library's listener of a failed request or form load.
 */
public interface OnConsentFailureListener {
    void onConsentFailure(o2.FormError error);
}
