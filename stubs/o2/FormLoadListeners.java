package o2;

/**
 * Stand-in for the pair of listeners of a form's load.
 */
public final class FormLoadListeners {
    public final i3.OnConsentFormLoadSuccessListener onSuccess;
    public final i3.OnConsentFailureListener onFailure;

    public FormLoadListeners(i3.OnConsentFormLoadSuccessListener onSuccess, i3.OnConsentFailureListener onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
