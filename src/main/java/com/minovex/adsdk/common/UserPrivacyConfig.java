package com.minovex.adsdk.common;

/**
 * Whether the user agreed to the US privacy terms, and the IAB US privacy string that follows
 * from it: version 1, notice given, opted out of sale unless agreed, not covered by the LSPA.
 */
public class UserPrivacyConfig {
    private static boolean usPrivacyAgreed = false;

    public static boolean isUSPrivacyAgreed() {
        return usPrivacyAgreed;
    }

    public static void setUSPrivacyAgreed(boolean agreed) {
        usPrivacyAgreed = agreed;
    }

    public static String getIABUSPrivacyString() {
        return usPrivacyAgreed ? "1YNN" : "1YYN";
    }
}
