/*
 * Exercises BigoAdapter through BigoMediationAdapter with one EventLog as listener. The tests
 * cover GDPR pass-through, plain and bidding flows for banner, interstitial and rewarded units,
 * native layouts, SDK errors, expiry, requests made before init, destroy and isolation between
 * units. Each step that starts SDK work is followed by idling the main looper. The subList offsets
 * skip the init and bid events at the head of the log.
 */
package com.minovex.adsdk.mediation.bigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minovex.adsdk.R;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.EventLog;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.ResponseBidResult;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import sg.bigo.ads.api.Ad;

@RunWith(RobolectricTestRunner.class)
public class BigoAdapterTest {
    private Activity activity;
    private FrameLayout container;
    private final BigoAdapter adapter = new BigoAdapter();
    private final EventLog events = new EventLog(false);

    @Before
    public void setUp() {
        // loadedAds is static and shared by all adapters, so it is emptied before each test to
        // keep ads from leaking between tests.
        BigoMediationAdapter.loadedAds.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Full-screen shows need a home activity; fullScreenShowWithoutHomeActivityFails clears it
        // to check the failure path.
        BaseMinovexAd.setHomeActivity(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        adapter.init(activity.getApplication(), "bigo-app", new HashMap<>(), events);
        idle();
    }

    private static RequestAd request(String unitId, String requestId) {
        return new RequestAd(unitId, requestId, new HashMap<>());
    }

    private String bidNotified(String unitId) {
        // Reads the win or loss notice recorded on the stored bid. This only works while the bid
        // is still in loadedAds, before a bidding load takes it.
        return ((Ad) BigoMediationAdapter.loadedAds.get(unitId)).getBid().getNotified();
    }

    /**
     * bigo wins at 1.5 over inmobi at 1.0. The same value serves both the win test and the loss
     * test.
     */
    private static final ResponseBidResult RESULT = new ResponseBidResult("bigo", 1.5, "inmobi", 1.0);

    @Test
    public void initPassesTheUsersGdprChoice() {
        init();
        UserPrivacyConfig.setGDPRAgreed(true);
        init();
        UserPrivacyConfig.setGDPRAgreed(false);
        assertEquals("GDPR consent: false", ShadowLog.getLogsForTag("BigoAdSdk").get(0).msg);
        // The second init's consent line is expected at index 4, after the first init's log lines.
        assertEquals("GDPR consent: true", ShadowLog.getLogsForTag("BigoAdSdk").get(4).msg);
    }

    @Test
    public void plainBannerLoadsShowsAndReportsImpressionAndClick() {
        init();
        adapter.loadBannerAd(request("b1", "r1"), BannerSize.PHONE, events);
        idle();
        assertTrue(adapter.isValid("b1"));
        adapter.showBannerAd("b1", container, events);
        container.getChildAt(0).performClick();
        // Plain banner order is networkRequest, loadSuccess, then the impression before
        // callAdShow. The click comes from the view placed in the container.
        assertEquals(Arrays.asList("networkRequest b1", "loadSuccess b1", "showReceived b1", "callAdShow b1", "click b1"),
                events.names().subList(1, 6));
    }

    @Test
    public void biddingBannerWinsLoadsAndReportsImpressionWithExtrasAndClick() {
        init();
        adapter.loadBannerBiddingRequest(request("b1", "r1"), BannerSize.PHONE, events);
        idle();
        assertEquals(0.8, events.last("biddingSuccess").extras.getDouble("price"), 0);
        adapter.setBiddingResult("b1", true, RESULT);
        // The win notice names the runner-up network and price from RESULT.
        assertEquals("win over inmobi at 1.0", bidNotified("b1"));

        // There is no idle between load and show, because the bidding banner load hands over the
        // stored bid in the same call.
        adapter.loadBannerBiddingAd(request("b1", "r1"), events);
        adapter.showBannerBiddingAd("b1", container, events);
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("networkRequest b1", "loadSuccess b1", "showReceived b1", "callAdShow b1", "click b1"),
                events.names().subList(3, 8));
        // The impression extras repeat the bid's price, while the plain interstitial below reports
        // empty extras.
        assertEquals(0.8, events.last("showReceived").extras.getDouble("price"), 0);
        assertEquals("r1", events.last("click").requestId);
    }

    @Test
    public void lossIsReportedAndStopsTheUnit() {
        init();
        adapter.loadInterBiddingRequest(request("i1", "r1"), events);
        idle();
        adapter.setBiddingResult("i1", false, RESULT);
        // The loss notice names the winner and price from RESULT and adds a reason code. Losing
        // stops the unit, so canLoad becomes true.
        assertEquals("loss to bigo at 1.5, reason 101", bidNotified("i1"));
        assertTrue(adapter.canLoad("i1"));
    }

    @Test
    public void plainInterstitialShowsWithImpressionAndClose() {
        init();
        adapter.loadInterAd(request("i1", "r1"), events);
        idle();
        adapter.showInterstitialAd("i1", events);
        idle();
        assertEquals(Arrays.asList("networkRequest i1", "loadSuccess i1", "callAdShow i1", "showReceived i1", "close i1"),
                events.names().subList(1, 6));
        assertTrue(events.last("showReceived").extras.isEmpty());
    }

    @Test
    public void biddingInterstitialReportsItsImpressionWithTheBidExtras() {
        init();
        adapter.loadInterBiddingRequest(request("i1", "r1"), events);
        idle();
        adapter.loadInterBiddingAd("i1", events);
        adapter.showInterstitialBiddingAd("i1", events);
        idle();
        assertEquals(Arrays.asList("callAdShow i1", "showReceived i1", "close i1"), events.names().subList(5, 8));
        assertEquals(0.8, events.last("showReceived").extras.getDouble("price"), 0);
    }

    @Test
    public void plainRewardedShowsWithImpressionRewardAndClose() {
        init();
        adapter.loadRewardAd(request("v1", "r1"), events);
        idle();
        adapter.showRewardedVideoAd("v1", events);
        idle();
        // Offset 3 here versus 5 in the bidding test below reflects the two bid events that the
        // bidding flow adds first.
        assertEquals(Arrays.asList("callAdShow v1", "showReceived v1", "reward v1", "close v1"), events.names().subList(3, 7));
    }

    @Test
    public void biddingRewardedShowsWithImpressionExtrasRewardAndClose() {
        init();
        adapter.loadRewardBiddingRequest(request("v1", "r1"), events);
        idle();
        adapter.loadRewardBiddingAd("v1", events);
        adapter.showRewardedVideoBiddingAd("v1", events);
        idle();
        assertEquals(Arrays.asList("callAdShow v1", "showReceived v1", "reward v1", "close v1"), events.names().subList(5, 9));
        assertEquals(0.8, events.last("showReceived").extras.getDouble("price"), 0);
    }

    @Test
    public void fullScreenShowWithoutHomeActivityFails() {
        init();
        adapter.loadInterAd(request("i1", "r1"), events);
        idle();
        // The home activity is cleared after the load, so only the show is affected; no impression
        // follows the show error.
        BaseMinovexAd.setHomeActivity(null);
        adapter.showInterstitialAd("i1", events);
        idle();
        assertEquals("home activity is null", events.last("showError").error.getExtraBundle().getString("msg"));
        assertNull(events.last("showReceived"));
    }

    private void showNative(String unitId, int layoutId) {
        adapter.loadNativeAd(request(unitId, "r1"), events);
        idle();
        adapter.showNativeAd(unitId, container, layoutId, events);
    }

    @Test
    public void nativeAdFillsThePhoneLayoutAndReportsImpressionAndClick() {
        init();
        // With -100, the adapter falls back to its default layout, which is 50 high on a
        // phone-size screen.
        showNative("n1", -100);
        assertEquals(50, container.getChildAt(0).getLayoutParams().height);
        assertEquals("Ad n1", ((TextView) container.findViewById(R.id.adTitleTv)).getText().toString());
        assertEquals("Sponsored. ", ((TextView) container.findViewById(R.id.adDescTv)).getText().toString());
        Button button = container.findViewById(R.id.adBtn);
        assertEquals("Install", button.getText().toString());
        button.performClick();
        // Native ads, like banners, report the impression before callAdShow.
        assertEquals(Arrays.asList("showReceived n1", "callAdShow n1", "click n1"), events.names().subList(3, 6));
    }

    @Test
    @Config(qualifiers = "large")
    public void nativeAdDefaultsToTheTabletLayoutOnTabletsAndTakesAGivenLayout() {
        init();
        showNative("n1", -100);
        // With the large qualifier, the default layout is the 90-high one.
        assertEquals(90, container.getChildAt(0).getLayoutParams().height);
        showNative("n1", R.layout.bigo_native_banner_50);
        // An explicit layout id takes precedence over the default chosen by screen size.
        assertEquals(50, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void emptySlotIdEndsInALoadErrorWithTheSdkError() {
        init();
        adapter.loadNativeAd(request("", "r1"), events);
        idle();
        AdError error = events.last("loadError").error;
        // An empty slot id fails in the SDK with code 1001 and the SDK's own message, and both
        // reach loadError unchanged.
        assertEquals(1001, error.getCode());
        assertEquals("slot id is empty", error.getMessage());
    }

    @Test
    public void requestBeforeInitWaitsForIt() {
        adapter.loadRewardBiddingRequest(request("v1", "r1"), events);
        assertEquals(Arrays.asList(), events.names());
        init();
        // The bid request waits for init, and then biddingRequest and biddingSuccess follow right
        // after initSuccess.
        assertEquals(Arrays.asList("initSuccess null", "biddingRequest v1", "biddingSuccess v1"), events.names());
    }

    @Test
    public void expiredAdIsNotValid() {
        init();
        adapter.loadInterAd(request("i1", "r1"), events);
        idle();
        assertTrue(adapter.isValid("i1"));
        // After the clock moves on an hour, the subclass reports the stored ad as no longer valid.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        assertFalse(adapter.isValid("i1"));
    }

    @Test
    public void destroyCacheAdClearsTheUnitAndDropsLateLoads() {
        init();
        adapter.loadInterAd(request("i1", "r1"), events);
        // The unit is destroyed before idling, so the load success arrives after the unit has left
        // the running set, and handleAdLoaded drops it.
        adapter.destroyCacheAd("i1");
        idle();
        assertNull(events.last("loadSuccess"));
        assertFalse(adapter.isValid("i1"));
    }

    @Test
    public void twoUnitsReportToTheirOwnListeners() {
        init();
        EventLog second = new EventLog(false);
        adapter.loadInterAd(request("i1", "r1"), events);
        adapter.loadInterAd(request("i2", "r2"), second);
        idle();
        adapter.showInterstitialAd("i2", second);
        idle();
        // second sees only i2's events, and i1's stored ad and request id are untouched by i2's
        // show.
        assertEquals(Arrays.asList("networkRequest i2", "loadSuccess i2", "callAdShow i2", "showReceived i2", "close i2"), second.names());
        assertTrue(adapter.isValid("i1"));
        assertEquals("r1", events.last("loadSuccess").requestId);
    }
}
