/* Stand-in for the BidMachine ad SDK (served by no registry here): settings (the consent written to the log, tag BidMachine), and init on the main looper. */
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BidMachine {

    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setCoppa(boolean coppa) {
    }

    public static void setConsentConfig(boolean hasConsent, String consentString) {
        Log.i("BidMachine", "consent: " + hasConsent);
    }

    public static void setSubjectToGDPR(boolean subject) {
    }

    public static void setUSPrivacyString(String usPrivacy) {
    }

    public static void initialize(Context context, String sourceId, InitializationCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }
}
