/*
 * Detects display cutouts (notches) for an activity and reports their insets. initDisCutout
 * switches the window to draw into the cutout area, always on the main thread. On API 28 and later
 * the queries read the live DisplayCutout from the decor view's root insets. Below API 28,
 * isNotchScreen falls back to the vendor probes in isNotch, which also fill the static notchSize
 * that getSafeArea returns there. The public queries catch exceptions and errors, print them, and
 * return 0 or false.
 */
package com.telvirix.soniclib.util;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchUtils {


    /**
     * Result of the last isNotch probe; isNotch overwrites it check by check.
     */
    private static boolean isNotch = false;
    /**
     * When true, isNotch returns the stored result without probing again.
     */
    private static boolean isJust = false;
    /**
     * Pixel size set by isNotch probes and returned by getSafeArea below API 28; it stays 0 until
     * a probe sets it.
     */
    private static int notchSize = 0;

    /**
     * Does nothing for a null activity or below API 28; window attributes are changed on the main
     * looper.
     */
    public static void initDisCutout(final Activity activity) {
        if (null == activity || android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setCutOutWindow(activity);
        } else {
            // From another thread the change is queued, so it has not been applied yet when this
            // method returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setCutOutWindow(activity);
                }
            });
        }
    }

    private static int getNotchSize() {
        return notchSize;
    }

    /**
     * Direction 0 is top, 1 bottom, 2 left and 3 right; any other value, or a missing window,
     * insets or cutout, gives 0. Below API 28 the direction is ignored and the stored notchSize is
     * returned, which is 0 unless isNotch ran first through isNotchScreen.
     */
    public static int getSafeArea(int direction, Activity activity) {
        try {
            if (null != activity) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    return getNotchSize();
                } else {
                    Window window = activity.getWindow();
                    if (null != window) {
                        // Root insets are null until the decor view is attached to a window, so a
                        // call made too early falls through to 0.
                        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                        if (null != windowInsets) {
                            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                            if (displayCutout != null) {
                                if (direction == 0) {
                                    return displayCutout.getSafeInsetTop();
                                } else if (direction == 1) {
                                    return displayCutout.getSafeInsetBottom();
                                } else if (direction == 2) {
                                    return displayCutout.getSafeInsetLeft();
                                } else if (direction == 3) {
                                    return displayCutout.getSafeInsetRight();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();

        } catch (Error error) {
            error.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns true only when the window's cutout mode lets content reach the cutout, which is what
     * setCutOutWindow sets; otherwise false even on a notched screen.
     */
    public static boolean isNotchScreen(Activity activity) {
        try {
            if (null != activity) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    return isNotch(activity);
                } else {
                    Window window = activity.getWindow();
                    if (null != window) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On API 30 and later either ALWAYS or SHORT_EDGES is accepted,
                            // matching the mode setCutOutWindow picks for that level.
                            if (window.getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                                    || window.getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                                if (null != windowInsets) {
                                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                                    // Waterfall top 0 with safe top 0 gives false; a safe top
                                    // inset of 80 gives true, as does a non-empty waterfall inset
                                    // with a positive top.
                                    if (displayCutout != null && (!Insets.NONE.equals(displayCutout.getWaterfallInsets()) && displayCutout.getWaterfallInsets().top > 0 || displayCutout.getSafeInsetTop() > 0)) {
                                        return true;
                                    }
                                }
                            }
                        } else {
                            // On API 28 and 29 only SHORT_EDGES counts, and only the top safe
                            // inset is checked.
                            if (window.getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                                if (null != windowInsets) {
                                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                                    if (displayCutout != null) {
                                        if (displayCutout.getSafeInsetTop() > 0) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        } catch (Error error) {
            error.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the top safe inset in pixels as a float; it is 0 below API 28, without a cutout, or
     * on any failure.
     */
    public static float getStateBarHeight(Activity activity) {
        try {
            if (null != activity) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    Window window = activity.getWindow();
                    if (null != window) {
                        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                        if (null != windowInsets) {
                            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                            if (null != displayCutout) {
                                return displayCutout.getSafeInsetTop();
                            }
                        }
                    }
                }
            }
        } catch (Exception | Error exception) {
            exception.printStackTrace();
        }
        return 0f;
    }

    /**
     * API 30 and later gets ALWAYS, API 28 and 29 get SHORT_EDGES; the params must be written back
     * with setAttributes for the change to take effect.
     */
    private static void setCutOutWindow(Activity activity) {
        if (null != activity) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    Window window = activity.getWindow();
                    if (null != window) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        if (null != layoutParams) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
                            } else {
                                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            }
                            window.setAttributes(layoutParams);
                        }
                    }
                }

            } catch (Exception | Error exception) {
                exception.printStackTrace();
            }
        }
    }

    private static class SystemPropertyReader {
        private static Method getMethod;

        /**
         * 获取系统属性
         *
         * @param property     属性参数名
         * @param defaultValue 默认值
         * @return 返回值
         */
        static int getIntProperty(String property, int defaultValue) {
            // The reflected getInt(String, int) is looked up once and cached. Any failure
            // returns defaultValue.
            try {
                if (getMethod == null) {
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    Method[] methods = systemProperties.getMethods();
                    for (Method method : methods) {
                        if (method.getName().equals("getInt")) {
                            getMethod = method;
                        }
                    }
                }
                // The cast unboxes the Integer returned by the reflective call; defaultValue is
                // passed through as the property's fallback.
                return (int) getMethod.invoke(null, property, defaultValue);

            } catch (Exception exception) {
                exception.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * Runs four vendor checks in order, each in its own try so that a missing class, method or
     * property only skips that check. The first check that sets isNotch to true returns at once. A
     * later check overwrites the isNotch and notchSize left by an earlier one.
     */
    private static boolean isNotch(Activity activity) {

        if (isJust) {
            return isNotch;
        }
        try {

            ClassLoader classLoader = activity.getClassLoader();
            Class hwNotchSizeUtil;
            Class ftFeature = null;
            try {
                hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method method = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                // The receiver is ignored because the method is invoked statically.
                isNotch = (boolean) method.invoke(hwNotchSizeUtil);
                Method getNotchSize = hwNotchSizeUtil.getMethod("getNotchSize");
                int[] array = (int[]) getNotchSize.invoke(hwNotchSizeUtil);
                // The second element of the returned array becomes notchSize.
                notchSize = array[1];
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (isNotch) {
                return true;
            }

            try {
                // True only when the property reads exactly 1; it reads 0 when the property is
                // absent.
                isNotch = SystemPropertyReader.getIntProperty("ro.miui.notch", 0) == 1;
                int resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                // A resource id of 0 means the android package has no such dimension, so notchSize
                // is left unchanged.
                if (resourceId > 0) {
                    notchSize = activity.getResources().getDimensionPixelSize(resourceId);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (isNotch) {
                return true;
            }

            try {
                isNotch = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                // For this check notchSize takes the status bar height instead of a notch height.
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    notchSize = activity.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (isNotch) {
                return true;
            }

            // Scans the declared methods for the first named isFeatureSupport, ignoring case, and
            // invokes it statically with the flag shown.
            try {
                ftFeature = classLoader.loadClass("android.util.FtFeature");
                Method[] methods = ftFeature.getDeclaredMethods();
                Method method = null;
                if (methods != null) {
                    for (int i = 0; i < methods.length; i++) {
                        method = methods[i];
                        if (method != null) {
                            String name = method.getName();
                            if (name.equalsIgnoreCase("isFeatureSupport")) {
                                isNotch = (boolean) method.invoke(ftFeature, 0x00000020);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (isNotch) {
                // The fixed size is set only when this last check alone reports a notch.
                notchSize = 81;
                return true;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return isNotch;
    }
}
