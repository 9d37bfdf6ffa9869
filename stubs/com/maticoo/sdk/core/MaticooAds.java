/*
 * Stand-in for the Maticoo ad SDK (served by no registry here). The GDPR consent it is given is
 * written to the log (tag MaticooAds). Init answers on the main looper: success, or an error for
 * an empty app key.
 */
package com.maticoo.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.maticoo.sdk.InitConfiguration;
import com.zmaticoo.sdk.flow.model.ComponentError;

public class MaticooAds {

    public static void setGDPRConsent(boolean consent) {
        Log.i("MaticooAds", "GDPR consent: " + consent);
    }

    public static void setDoNotTrackStatus(boolean doNotTrack) {
    }

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(configuration.getAppKey())) {
                callback.onError(new ComponentError(1, "app key is empty"));
            } else {
                callback.onSuccess();
            }
        });
    }
}
