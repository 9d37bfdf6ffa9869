package com.minovex.adsdk.common.util;

import android.util.Log;

import com.minovex.adsdk.common.BaseMinovexAd;

/**
 * Logs through android.util.Log while the log switch in BaseMinovexAd is on.
 */
public class LogUtil {

    public static boolean isShowLog() {
        return BaseMinovexAd.isShowLog();
    }

    public static void i(String tag, String msg) {
        if (isShowLog()) {
            Log.i(tag, msg);
        }
    }
}
