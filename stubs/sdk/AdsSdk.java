package sdk;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: there is no ad network to set up here.
 */
public final class AdsSdk {
    /**
     * The listener is never called here, unlike the real SDK.
     */
    public static void initialize(Context context, t1.OnInitializationCompleteListener listener) {
    }
}
