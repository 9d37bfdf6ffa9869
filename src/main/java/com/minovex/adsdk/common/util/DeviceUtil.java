package com.minovex.adsdk.common.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /**
     * A device counts as a tablet when its screen size class is large or more.
     */
    public static boolean isTabletDevice(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
