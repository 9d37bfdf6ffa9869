/*
 * Stores strings in a context's default SharedPreferences. Each call to getDefaultSharedProxy
 * makes a new wrapper.
 */
package com.minovex.adsdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes values into the app's default SharedPreferences.
 */
public class SharedProxy {
    private final SharedPreferences preferences;

    private SharedProxy(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedProxy getDefaultSharedProxy(Context context) {
        return new SharedProxy(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public void setString(String key, String value) {
        // apply commits the edit in memory and writes it to disk in the background. A value
        // already under the key is replaced.
        preferences.edit().putString(key, value).apply();
    }
}
