/*
 * Tests MaticooAdapter's banner path: init with an app key, loads held until init ends, show,
 * click, destroy, and two units sharing one adapter. The adapter depends on two static values, the
 * home activity in BaseMinovexAd and MaticooMediationAdapter.adCache, and setUp resets both so
 * every test starts with a live activity and no cached banners. Load results arrive only when the
 * test drains the main looper. The tests therefore read canLoad, isValid and getAdRequestId
 * between load and idle to see the state while a load is in flight.
 */
package com.minovex.adsdk.mediation.maticoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.EventLog;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MaticooAdapterTest {
    private Activity activity;
    private FrameLayout container;
    private final MaticooAdapter adapter = new MaticooAdapter();
    private final EventLog events = new EventLog(false);

    @Before
    public void setUp() {
        // The cache is static and would otherwise still hold banners loaded by an earlier test.
        MaticooMediationAdapter.adCache.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Init needs this activity; without it, init fails with "activity is null".
        BaseMinovexAd.setHomeActivity(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init(String appKey) {
        adapter.init(activity.getApplication(), appKey, new HashMap<>(), events);
        idle();
    }

    private void load(String unitId, String requestId) {
        // No idle here, because tests drain the looper themselves, some only after checking state
        // or calling show.
        adapter.loadBannerAd(new RequestAd(unitId, requestId, new HashMap<>()), BannerSize.PHONE, events);
    }

    @Test
    public void initFailsWithoutHomeActivity() {
        BaseMinovexAd.setHomeActivity(null);
        init("app");
        AdError error = events.last("initError").error;
        assertEquals(AdError.AdapterInitFail.getCode(), error.getCode());
        assertEquals("activity is null", error.getExtraBundle().getString("msg"));
    }

    @Test
    public void initPassesTheUsersGdprChoice() {
        init("app");
        UserPrivacyConfig.setGDPRAgreed(true);
        init("app");
        // Reset before the assertions, so the static choice cannot stay true for later tests.
        UserPrivacyConfig.setGDPRAgreed(false);
        assertEquals("GDPR consent: false", ShadowLog.getLogsForTag("MaticooAds").get(0).msg);
        assertEquals("GDPR consent: true", ShadowLog.getLogsForTag("MaticooAds").get(1).msg);
    }

    @Test
    public void loadAskedBeforeInitWaitsThenShowsWithImpressionAndClick() {
        load("u1", "r1");
        idle();
        assertEquals(Arrays.asList(), events.names());
        init("app");
        // The queued load runs inside init's idle, right after initSuccess.
        assertEquals(Arrays.asList("initSuccess null", "networkRequest u1", "loadSuccess u1"), events.names());
        assertTrue(adapter.isValid("u1"));

        adapter.showBannerAd("u1", container, events);
        idle();
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("callAdShow u1", "showReceived u1", "click u1"), events.names().subList(3, 6));
        assertEquals("r1", events.last("click").requestId);
    }

    @Test
    public void failedInitEndsQueuedLoadWithTheInitError() {
        load("u1", "r1");
        // A failed init ends the queued load with a loadError carrying the init message. It also
        // leaves the unit loadable for a retry.
        init("");
        assertEquals(Arrays.asList("initError null", "loadError u1"), events.names());
        assertEquals("app key is empty", events.last("loadError").error.getExtraBundle().getString("msg"));
        assertTrue(adapter.canLoad("u1"));
    }

    @Test
    public void loadErrorKeepsSdkCodeAndMessage() {
        init("app");
        load("", "r1");
        // While the load is pending, canLoad is false. After idle, the error keeps code 2 and its
        // message as returned, and the unit is loadable again.
        assertFalse(adapter.canLoad(""));
        idle();
        AdError error = events.last("loadError").error;
        assertEquals(2, error.getCode());
        assertEquals("placement id is empty", error.getMessage());
        assertTrue(adapter.canLoad(""));
    }

    @Test
    public void showWithNothingLoadedFailsWithAdIsNull() {
        init("app");
        load("u1", "r1");
        // Show comes before any idle, so nothing has loaded yet. The error carries the load's
        // request id r1 and empty extras.
        adapter.showBannerAd("u1", container, events);
        EventLog.Event error = events.last("showError");
        assertEquals("r1", error.requestId);
        assertEquals(AdError.AdShowFail.getCode(), error.error.getCode());
        assertEquals("ad is null", error.error.getExtraBundle().getString("msg"));
        assertTrue(error.extras.isEmpty());
    }

    @Test
    public void twoUnitsReportToTheirOwnListenersAndLoadAgainAfterShow() {
        init("app");
        EventLog second = new EventLog(false);
        load("u1", "r1");
        adapter.loadBannerAd(new RequestAd("u2", "r2", new HashMap<>()), BannerSize.PHONE, second);
        idle();
        assertEquals(Arrays.asList("networkRequest u2", "loadSuccess u2"), second.names());
        // A banner that is loaded but not yet shown blocks a new load. Showing it consumes it, so
        // canLoad turns true and isValid turns false.
        assertFalse(adapter.canLoad("u1"));

        adapter.showBannerAd("u1", container, events);
        idle();
        assertTrue(adapter.canLoad("u1"));
        assertFalse(adapter.isValid("u1"));
        load("u1", "r3");
        // A new load replaces the unit's request id at once, before its result arrives, while u2
        // keeps r2.
        assertEquals("r3", adapter.getAdRequestId("u1"));
        idle();
        assertEquals("r3", events.last("loadSuccess").requestId);
        assertEquals("r2", adapter.getAdRequestId("u2"));
    }

    @Test
    public void destroyCacheAdDropsLoadedAndLateBanners() {
        init("app");
        load("u1", "r1");
        // Destroying before idle drops the banner that loads later, so loadSuccess never appears.
        // The second destroy removes a banner that has already loaded.
        adapter.destroyCacheAd("u1");
        idle();
        assertEquals(null, events.last("loadSuccess"));
        load("u1", "r2");
        idle();
        adapter.destroyCacheAd("u1");
        assertFalse(adapter.isValid("u1"));
        assertTrue(adapter.canLoad("u1"));
    }
}
