/*
 * Checks three device helpers under Robolectric. SettingUtil keeps a static host activity set by
 * onCreate and starts the wireless settings screen from it. NotchUtils reports a cutout from the
 * window's root insets only after initDisCutout has set the cutout layout mode, reads a system
 * property below API 28, and posts its work to the main looper when called from another thread.
 * Analyze writes each event to the log. Framework and helper fields that have no setter are
 * written with ReflectionHelpers.
 */
package com.telvirix.soniclib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Gives the window's root insets a cutout 80 px at the top and 10 px at the bottom. */
    private void giveCutout() {
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 10), null, new Rect(100, 0, 200, 80), null, null);
        // The view root keeps its last insets in a private field, and writing this cutout there is
        // what makes the root insets read by NotchUtils contain it.
        ReflectionHelpers.setField(activity.getWindow().getDecorView().getViewRootImpl(), "mLastWindowInsets",
                new WindowInsets.Builder().setDisplayCutout(cutout).build());
    }

    @Test
    public void openNetworkSettingUsesTheActivityFromOnCreate() {
        // Clears state an earlier test may have left. With no stored activity, nothing starts,
        // even though an activity is passed.
        ReflectionHelpers.setStaticField(SettingUtil.class, "hostActivity", null);
        SettingUtil.openNetworkSetting(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        SettingUtil.onCreate(activity);
        // After onCreate the stored activity is used, so even a null argument starts the settings
        // screen.
        SettingUtil.openNetworkSetting(null);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cutoutIsReadFromTheWindowInsetsOnceTheModeIsSet() {
        giveCutout();
        // The cutout is already in the insets, yet it is not reported until initDisCutout sets the
        // mode.
        assertFalse(NotchUtils.isNotchScreen(activity));

        NotchUtils.initDisCutout(activity);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(NotchUtils.isNotchScreen(activity));
        // Direction 0 returns the top inset, 80, and direction 1 the bottom one, 10. Direction 4
        // is outside the handled values and gives 0. The status bar height equals the top inset.
        assertEquals(80, NotchUtils.getSafeArea(0, activity));
        assertEquals(10, NotchUtils.getSafeArea(1, activity));
        assertEquals(0, NotchUtils.getSafeArea(4, activity));
        assertEquals(80f, NotchUtils.getStateBarHeight(activity), 0f);
    }

    @Test
    public void noCutoutGivesNoNotchAndZeroes() {
        NotchUtils.initDisCutout(activity);
        assertFalse(NotchUtils.isNotchScreen(activity));
        assertEquals(0, NotchUtils.getSafeArea(0, activity));
        assertEquals(0f, NotchUtils.getStateBarHeight(activity), 0f);
    }

    @Test
    public void belowApi28TheMiuiNotchPropertyIsRead() {
        int sdk = Build.VERSION.SDK_INT;
        ShadowSystemProperties.override("ro.miui.notch", "1");
        // SDK_INT is static and shared by every test, so it is saved first and put back in finally
        // even if the assertion fails. O_MR1 is API 27, below the cutout API.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            assertTrue(NotchUtils.isNotchScreen(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void initDisCutoutFromAnotherThreadRunsOnTheMainLooper() throws InterruptedException {
        Thread thread = new Thread(() -> NotchUtils.initDisCutout(activity));
        thread.start();
        thread.join();
        // When called off the main thread, the mode is still the default after the thread ends. It
        // changes only once idle runs the posted work.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void sendEventLogsTheEventWithItsParameters() {
        Analyze.sendEvent(activity, "level_up", Collections.singletonMap("level", "3"));
        Analyze.sendEvent(activity, "app_open", null);
        // Events are logged under "FirebaseAnalytics" as the name followed by key=value pairs, and
        // null parameters log the name alone.
        assertEquals("level_up level=3", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertEquals("app_open", ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg);
    }
}
