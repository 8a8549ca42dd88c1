package i3;

/**
 * Stand-in for the consent request's parameters and their builder; tagForUnderAgeOfConsent tags
 * the user as under age.
 */
public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters() {
    }

    public ConsentRequestParameters(ConsentRequestParameters builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
