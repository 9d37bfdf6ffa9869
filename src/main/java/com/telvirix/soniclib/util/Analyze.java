/*
 * Logs an analytics event through Firebase Analytics, reaching getInstance and logEvent by
 * reflection. Each map entry becomes a string value in the Bundle, and null data sends an empty
 * Bundle. Any exception, such as a failed reflective call, is printed and swallowed, so callers
 * see no failure.
 */
package com.telvirix.soniclib.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.Map;

public class Analyze {

  public static void sendEvent(Context context, String event_type, Map<String, String> data) {
    try {
      Object firebaseAnalytics = FirebaseAnalytics.class.getMethod("getInstance", Context.class).invoke(null, context);
      Method sendEventMethod = FirebaseAnalytics.class.getMethod("logEvent", String.class, Bundle.class);
      Bundle bundle = new Bundle();
      if (data != null) {
        for (Map.Entry<String, String> entry : data.entrySet()) {
          bundle.putString(entry.getKey(), entry.getValue());
        }
      }
      sendEventMethod.invoke(firebaseAnalytics, event_type, bundle);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

}
