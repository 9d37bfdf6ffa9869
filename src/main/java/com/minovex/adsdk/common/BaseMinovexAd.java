package com.minovex.adsdk.common;

import android.annotation.SuppressLint;
import android.app.Activity;

/**
 * Process-wide settings of the ad SDK: the log and test-mode switches and the app's home activity,
 * which adapters need to start SDKs and show full-screen ads.
 */
public class BaseMinovexAd {
    private static boolean showLog = false;
    private static boolean testMode = false;
    @SuppressLint("StaticFieldLeak")
    private static Activity homeActivity;

    public static boolean isShowLog() {
        return showLog;
    }

    public static void setShowLog(boolean showLog) {
        BaseMinovexAd.showLog = showLog;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        BaseMinovexAd.testMode = testMode;
    }

    public static Activity getHomeActivity() {
        return homeActivity;
    }

    public static void setHomeActivity(Activity activity) {
        homeActivity = activity;
    }
}
