package com.minovex.adsdk.common;

/**
 * Whether the user agreed to the US privacy terms, and the IAB US privacy string that follows
 * from it: version 1, notice given, opted out of sale unless agreed, not covered by the LSPA; and
 * whether the user gave GDPR consent. Both stay false until the host records the user's choice.
 */
public class UserPrivacyConfig {
    private static boolean usPrivacyAgreed = false;
    private static boolean gdprAgreed = false;

    public static boolean isUSPrivacyAgreed() {
        return usPrivacyAgreed;
    }

    public static void setUSPrivacyAgreed(boolean agreed) {
        usPrivacyAgreed = agreed;
    }

    public static boolean isGDPRAgreed() {
        return gdprAgreed;
    }

    public static void setGDPRAgreed(boolean agreed) {
        gdprAgreed = agreed;
    }

    public static String getIABUSPrivacyString() {
        return usPrivacyAgreed ? "1YNN" : "1YYN";
    }
}
