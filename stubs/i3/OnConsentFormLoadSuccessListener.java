package i3;

/**
 * Stand-in for the consent library's listener of a loaded form.
 */
public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(o2.ConsentForm form);
}
