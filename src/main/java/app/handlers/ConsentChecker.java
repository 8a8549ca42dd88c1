package app.handlers;

public final class ConsentChecker implements i3.OnConsentFormDismissedListener {
    public final ConsentFormCallback owner;

    public ConsentChecker(ConsentFormCallback owner) {
        this.owner = owner;
    }

    @Override
    public void checkConsent() {
        // The stored consent status is read but its value is ignored; loadConsentForm always
        // runs.
        owner.activity.consentInformation.store.preferences.getInt("consent_status", 0);
        owner.activity.loadConsentForm();
    }
}
