/* Stand-in for the InMobi ad SDK (served by no registry here): privacy settings. */
package com.inmobi.compliance;

public class InMobiPrivacyCompliance {
    public static void setDoNotSell(boolean doNotSell) {
    }
}
