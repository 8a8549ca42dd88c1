package i3;

/**
 * Stand-in for the consent library's listener of a dismissed form.
 */
public interface OnConsentFormDismissedListener {
    void checkConsent();
}
