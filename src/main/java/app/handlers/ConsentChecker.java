package app.handlers;

public final class ConsentChecker {
    public final ConsentFormCallback owner;

    public ConsentChecker(ConsentFormCallback owner) {
        this.owner = owner;
    }

    public void checkConsent() {
        ConsentFormCallback callback = this.owner;
        // The stored consent status is read but its value is ignored; afterConsentCheck always
        // runs.
        callback.activity.adStateOwner.consentStore.preferences.getInt("consent_status", 0);
        callback.activity.afterConsentCheck();
    }
}
