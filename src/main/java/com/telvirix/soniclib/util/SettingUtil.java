/*
 * Opens the system wireless settings screen, starting it from an activity stored statically by
 * onCreate.
 */
package com.telvirix.soniclib.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class SettingUtil {

  @SuppressLint("StaticFieldLeak")
  private static Activity hostActivity;

  public static void onCreate(Activity activity){
    hostActivity = activity;
  }

  /**
   * The activity argument is unused, and the call does nothing before onCreate has stored a host.
   */
  public static void openNetworkSetting(Activity activity){
    if (hostActivity == null){
      return;
    }
    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
    hostActivity.startActivity(intent);
  }
}
