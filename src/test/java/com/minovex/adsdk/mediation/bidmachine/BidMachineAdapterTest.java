/*
 * Drives BidMachineAdapter under Robolectric with one EventLog as every listener. The tests cover
 * init and privacy, the bid with its win or loss notice, the load and show sequences for
 * interstitial, rewarded and banner units, cleanup of a unit and isolation between units. Each
 * step that starts SDK work is followed by idling the main looper, so posted callbacks run before
 * the assertions. The subList offsets count from the start of the log, where the init and bid
 * events come first.
 */
package com.minovex.adsdk.mediation.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.EventLog;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.ResponseBidResult;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;

import io.bidmachine.AdRequest;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BidMachineAdapterTest {
    private Activity activity;
    private FrameLayout container;
    private final BidMachineAdapter adapter = new BidMachineAdapter();
    private final EventLog events = new EventLog(false);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static void idle() {
        // Runs everything queued on the main looper; without it, the adapter's posted callbacks
        // would not have fired yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        adapter.init(activity.getApplication(), "src", new HashMap<>(), events);
        idle();
    }

    private void bidInterstitial(String unitId, String requestId) {
        adapter.loadInterBiddingRequest(new RequestAd(unitId, requestId, new HashMap<>()), events);
        idle();
    }

    private String mediationResult(String unitId) {
        // Reads the mediation result that setBiddingResult wrote onto the unit's stored AdRequest.
        return ((AdRequest<?>) adapter.biddingResults.get(unitId)).getMediationResult();
    }

    @Test
    public void initSucceedsAndStoresTheUsPrivacyString() {
        UserPrivacyConfig.setUSPrivacyAgreed(false);
        init();
        assertEquals(Arrays.asList("initSuccess null"), events.names());
        // When US privacy is not agreed, init is expected to write the string below to default
        // shared preferences under the IAB key.
        assertEquals("1YYN", PreferenceManager.getDefaultSharedPreferences(activity).getString("IABUSPrivacy_String", null));
    }

    @Test
    public void initPassesTheUsersGdprChoice() {
        // Init runs twice, once per GDPR choice, and the consent log entries follow that order.
        // The flag is reset afterwards so the next test starts from false.
        init();
        UserPrivacyConfig.setGDPRAgreed(true);
        init();
        UserPrivacyConfig.setGDPRAgreed(false);
        assertEquals("consent: false", ShadowLog.getLogsForTag("BidMachine").get(0).msg);
        assertEquals("consent: true", ShadowLog.getLogsForTag("BidMachine").get(1).msg);
    }

    @Test
    public void interstitialWinLoadsTheBidAndShowsOnce() {
        init();
        bidInterstitial("p1", "r1");
        assertEquals(1.2, events.last("biddingSuccess").extras.getDouble("price"), 0);
        // The first network and price are the winner, the second the runner-up; for a win, the
        // stored result records just "win".
        adapter.setBiddingResult("p1", true, new ResponseBidResult("bidmachine", 1.5, "other", 1.0));
        assertEquals("win", mediationResult("p1"));

        adapter.loadInterBiddingAd("p1", events);
        idle();
        assertTrue(adapter.isValid("p1"));
        adapter.showInterstitialBiddingAd("p1", events);
        idle();
        assertEquals(Arrays.asList("networkRequest p1", "loadSuccess p1", "callAdShow p1", "showReceived p1", "close p1"),
                events.names().subList(3, 8));
        assertEquals(1.2, events.last("showReceived").extras.getDouble("price"), 0);

        adapter.loadInterBiddingAd("p1", events);
        // The first load took the bid, so a second load finds none and fails, with the msg extra
        // saying so.
        assertEquals("bid is null", events.last("loadError").error.getExtraBundle().getString("msg"));
    }

    @Test
    public void lossIsReportedWithTheWinnerAndItsEcpm() {
        init();
        bidInterstitial("p1", "r1");
        adapter.setBiddingResult("p1", false, new ResponseBidResult("inmobi", 2.5, "bidmachine", 1.2));
        // The loss notice names the winning network and price from the first pair.
        assertEquals("loss to inmobi at 2.5", mediationResult("p1"));
    }

    @Test
    public void rewardedShowsWithImpressionRewardAndClose() {
        init();
        adapter.loadRewardBiddingRequest(new RequestAd("p2", "r2", new HashMap<>()), events);
        idle();
        adapter.loadRewardBiddingAd("p2", events);
        idle();
        adapter.showRewardedVideoBiddingAd("p2", events);
        idle();
        // Offsets 5 to 9 skip init, the two bid events, networkRequest and loadSuccess. The reward
        // falls between the impression and close, and it carries the request id of the bid
        // request.
        assertEquals(Arrays.asList("callAdShow p2", "showReceived p2", "reward p2", "close p2"), events.names().subList(5, 9));
        assertEquals("r2", events.last("reward").requestId);
    }

    @Test
    public void bannerLoadsWithItsRequestIdAndShowsIntoTheContainer() {
        init();
        RequestAd requestAd = new RequestAd("b1", "r1", new HashMap<>());
        adapter.loadBannerBiddingRequest(requestAd, BannerSize.TABLET, events);
        idle();
        // The load uses r9 while the bid used r1; both the load success and the later click carry
        // r9.
        adapter.loadBannerBiddingAd(new RequestAd("b1", "r9", new HashMap<>()), events);
        idle();
        assertEquals("r9", events.last("loadSuccess").requestId);
        adapter.showBannerBiddingAd("b1", container, events);
        container.getChildAt(0).performClick();
        // For banners the impression comes before callAdShow, the reverse of the full-screen
        // order.
        assertEquals(Arrays.asList("showReceived b1", "callAdShow b1", "click b1"), events.names().subList(5, 8));
        assertEquals("r9", events.last("click").requestId);
        assertEquals(1.2, events.last("showReceived").extras.getDouble("price"), 0);
    }

    @Test
    public void emptyPlacementFailsTheBidWithTheSdkError() {
        init();
        bidInterstitial("", "r1");
        AdError error = events.last("biddingFail").error;
        // An empty placement id fails in the SDK with code 3 and the SDK's own message, both
        // passed on unchanged. The unit can load again afterwards.
        assertEquals(3, error.getCode());
        assertEquals("placement id is empty", error.getMessage());
        assertTrue(adapter.canLoad(""));
    }

    @Test
    public void requestBeforeInitWaitsForIt() {
        adapter.loadBannerBiddingRequest(new RequestAd("b1", "r1", new HashMap<>()), BannerSize.PHONE, events);
        // Nothing is logged before init; after init, the queued bid request runs right after
        // initSuccess.
        assertEquals(Arrays.asList(), events.names());
        init();
        assertEquals(Arrays.asList("initSuccess null", "biddingRequest b1", "biddingSuccess b1"), events.names());
    }

    @Test
    public void destroyCacheAdClearsTheUnitAndDropsLateResults() {
        init();
        adapter.loadInterBiddingRequest(new RequestAd("p1", "r1", new HashMap<>()), events);
        // The unit is destroyed before idling, so its pending bid result arrives for a unit that
        // is no longer running and is dropped.
        adapter.destroyCacheAd("p1");
        idle();
        assertNull(events.last("biddingSuccess"));

        bidInterstitial("p1", "r2");
        adapter.loadInterBiddingAd("p1", events);
        idle();
        // Destroying after a successful load leaves no valid ad and lets the unit load again. A
        // show then fails with the ad-is-null msg extra.
        adapter.destroyCacheAd("p1");
        assertFalse(adapter.isValid("p1"));
        assertTrue(adapter.canLoad("p1"));
        adapter.showInterstitialBiddingAd("p1", events);
        assertEquals("ad is null", events.last("showError").error.getExtraBundle().getString("msg"));
    }

    @Test
    public void twoUnitsKeepTheirOwnBids() {
        init();
        EventLog second = new EventLog(false);
        bidInterstitial("p1", "r1");
        // A separate EventLog for p2 checks that callbacks go to the listener registered for that
        // unit.
        adapter.loadInterBiddingRequest(new RequestAd("p2", "r2", new HashMap<>()), second);
        idle();
        adapter.loadInterBiddingAd("p2", second);
        idle();
        assertEquals("r2", second.last("loadSuccess").requestId);
        assertNull(events.last("loadSuccess"));
        assertTrue(adapter.biddingResults.containsKey("p1"));
        // p1 keeps its bid result, and canLoad stays false for it.
        assertFalse(adapter.canLoad("p1"));
    }
}
