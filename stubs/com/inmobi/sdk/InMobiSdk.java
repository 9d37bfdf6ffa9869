/*
 * Stand-in for the InMobi ad SDK (served by no registry here). init writes the consent it is given
 * to the log (tag InMobiSdk) and answers on the main looper with no error, or with one for an empty
 * account id.
 */
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class InMobiSdk {

    public enum LogLevel {
        NONE, DEBUG
    }

    public static void setLogLevel(LogLevel level) {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        Log.i("InMobiSdk", "consent: " + consent);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationComplete(TextUtils.isEmpty(accountId) ? new Error("account id is empty") : null));
    }
}
