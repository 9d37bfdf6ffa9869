/*
 * Drives InmobiAdapter through init, bid request, bid load, show, impression, click, reward and
 * close under Robolectric, and checks the ordered entries of an EventLog. Each names() entry reads
 * "<event> <unit>", with "null" as the unit for init events. Every test gets a new adapter and
 * log, while setUp rebuilds the activity whose content view is the banner container. The helpers
 * drain the main looper after init and after a bid request, so work posted there has run before
 * the next call. The static PendingCallbacks registry and InmobiConverter are checked on their own
 * at the end.
 */
package com.minovex.adsdk.mediation.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.EventLog;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util.InmobiConverter;

@RunWith(RobolectricTestRunner.class)
public class InmobiAdapterTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * JUnit makes a new test object for each test method, so this adapter and its per-unit state
     * never carry over between tests.
     */
    private final InmobiAdapter adapter = new InmobiAdapter();
    private final EventLog events = new EventLog(false);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Being the content view, this container is attached to the window, so banners shown into
        // it report their impression at once, unlike the detached layouts used below.
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Runs the tasks already queued on the main looper, which is where init results and bid
     * successes reach the log in these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init(String accountId) {
        adapter.init(activity.getApplication(), accountId, new HashMap<>(), events);
        idle();
    }

    /**
     * The bid load is issued only after idle has delivered the bid result. No idle follows it,
     * because the tests read loadSuccess straight after this returns.
     */
    private void bidBanner(String unitId, String requestId) {
        RequestAd requestAd = new RequestAd(unitId, requestId, new HashMap<>());
        adapter.loadBannerBiddingRequest(requestAd, BannerSize.PHONE, events);
        idle();
        adapter.loadBannerBiddingAd(requestAd, events);
    }

    @Test
    public void initReportsSuccessOrTheSdkError() {
        // An empty account id fails init with an extra message, and the second call shows the same
        // adapter can still be initialized afterwards, which gives the two events in order.
        init("");
        assertEquals("account id is empty", events.last("initError").error.getExtraBundle().getString("msg"));
        init("acc");
        assertEquals(Arrays.asList("initError null", "initSuccess null"), events.names());
    }

    @Test
    public void initPassesTheUsersGdprChoice() {
        init("acc");
        // The privacy choice is static, so it is put back to false before the assertions and a
        // failing check cannot leave it true for later tests. Log entry 0 comes from the first
        // init, made before the choice was set.
        UserPrivacyConfig.setGDPRAgreed(true);
        init("acc");
        UserPrivacyConfig.setGDPRAgreed(false);
        assertEquals("consent: {\"gdpr_consent_available\":false}", ShadowLog.getLogsForTag("InMobiSdk").get(0).msg);
        assertEquals("consent: {\"gdpr_consent_available\":true}", ShadowLog.getLogsForTag("InMobiSdk").get(1).msg);
    }

    @Test
    public void bannerBidLoadsShowsWithImpressionAfterTheShowCallAndClicks() {
        init("acc");
        bidBanner("1001", "r1");
        // Entry 0 is initSuccess, so sub-list 1 to 5 holds exactly the four bid and load events.
        assertEquals(Arrays.asList("biddingRequest 1001", "biddingSuccess 1001", "networkRequest 1001", "loadSuccess 1001"),
                events.names().subList(1, 5));
        assertEquals("creative-1001", events.last("biddingSuccess").extras.getString("creativeId"));
        assertEquals(1.0, events.last("loadSuccess").extras.getDouble("bid"), 0);
        assertTrue(adapter.isValid("1001"));

        adapter.showBannerBiddingAd("1001", container, events);
        // The banner view is the container's only child, so child 0 receives the click.
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("callAdShow 1001", "showReceived 1001", "click 1001"), events.names().subList(5, 8));
        assertEquals("creative-1001", events.last("showReceived").extras.getString("creativeId"));
        // The click carries the request id given to the bid request, r1, even though show took
        // only the unit id.
        assertEquals("r1", events.last("click").requestId);
    }

    @Test
    public void bannerImpressionThatComesAfterTheShowCallKeepsItsExtras() {
        init("acc");
        bidBanner("1001", "r1");
        // A layout not yet in the window holds the impression back: showReceived is missing until
        // addView attaches it, and it still arrives with the creative extras.
        FrameLayout detached = new FrameLayout(activity);
        adapter.showBannerBiddingAd("1001", detached, events);
        assertNull(events.last("showReceived"));
        container.addView(detached);
        assertEquals("showReceived 1001", events.names().get(events.names().size() - 1));
        assertEquals("creative-1001", events.last("showReceived").extras.getString("creativeId"));
    }

    @Test
    public void destroyCacheAdCancelsAPendingImpression() {
        init("acc");
        bidBanner("1001", "r1");
        FrameLayout detached = new FrameLayout(activity);
        adapter.showBannerBiddingAd("1001", detached, events);
        // Destroying the cached ad between show and attachment drops the pending impression, and
        // canLoad being true shows the unit is free for a new load.
        adapter.destroyCacheAd("1001");
        container.addView(detached);
        assertNull(events.last("showReceived"));
        assertTrue(adapter.canLoad("1001"));
    }

    @Test
    public void interstitialBidLoadsAndShowsWithImpressionAndClose() {
        init("acc");
        adapter.loadInterBiddingRequest(new RequestAd("1001", "r1", new HashMap<>()), events);
        idle();
        // Only the unit id is passed here, and the request id r1 comes from the earlier bid
        // request. The idle after show delivers both showReceived and close.
        adapter.loadInterBiddingAd("1001", events);
        adapter.showInterstitialBiddingAd("1001", events);
        idle();
        assertEquals(Arrays.asList("biddingRequest 1001", "biddingSuccess 1001", "networkRequest 1001", "loadSuccess 1001",
                "callAdShow 1001", "showReceived 1001", "close 1001"), events.names().subList(1, 8));
        assertEquals("creative-1001", events.last("showReceived").extras.getString("creativeId"));
    }

    @Test
    public void rewardedBidShowsWithImpressionRewardAndClose() {
        init("acc");
        adapter.loadRewardBiddingRequest(new RequestAd("1002", "r2", new HashMap<>()), events);
        idle();
        adapter.loadRewardBiddingAd("1002", events);
        assertTrue(adapter.isValid("1002"));
        adapter.showRewardedVideoBiddingAd("1002", events);
        idle();
        // The reward lands between the impression and the close, and it carries both the request
        // id r2 and the creative extras.
        assertEquals(Arrays.asList("callAdShow 1002", "showReceived 1002", "reward 1002", "close 1002"), events.names().subList(5, 9));
        assertEquals("r2", events.last("reward").requestId);
        assertEquals("creative-1002", events.last("reward").extras.getString("creativeId"));
    }

    @Test
    public void unitIdThatIsNotANumberFailsTheBid() {
        init("acc");
        // "abc" cannot be read as a long, so the bid fails at once, with no idle, under
        // AdLoadBiddingRequestFail. The unit stays loadable, and a later bid load fails with "ad
        // is null".
        adapter.loadInterBiddingRequest(new RequestAd("abc", "r1", new HashMap<>()), events);
        EventLog.Event fail = events.last("biddingFail");
        assertEquals(AdError.AdLoadBiddingRequestFail.getCode(), fail.error.getCode());
        assertEquals("adUnitId not long", fail.error.getExtraBundle().getString("msg"));
        assertTrue(adapter.canLoad("abc"));
        adapter.loadInterBiddingAd("abc", events);
        assertEquals("ad is null", events.last("loadError").error.getExtraBundle().getString("msg"));
    }

    @Test
    public void requestBeforeInitWaitsForIt() {
        adapter.loadRewardBiddingRequest(new RequestAd("1001", "r1", new HashMap<>()), events);
        // Before init nothing is reported, even after draining the looper. Init's own idle then
        // runs the held request, so its two events follow initSuccess.
        idle();
        assertEquals(Arrays.asList(), events.names());
        init("acc");
        assertEquals(Arrays.asList("initSuccess null", "biddingRequest 1001", "biddingSuccess 1001"), events.names());
    }

    @Test
    public void twoUnitsKeepTheirOwnRequestIdsAndListeners() {
        init("acc");
        EventLog second = new EventLog(false);
        adapter.loadInterBiddingRequest(new RequestAd("1001", "r1", new HashMap<>()), events);
        // Both bids are in flight together with separate logs, and each result goes to the log and
        // request id given with its own unit.
        adapter.loadInterBiddingRequest(new RequestAd("1002", "r2", new HashMap<>()), second);
        idle();
        assertEquals("r1", events.last("biddingSuccess").requestId);
        assertEquals(Arrays.asList("biddingRequest 1002", "biddingSuccess 1002"), second.names());
        assertEquals("creative-1002", second.last("biddingSuccess").extras.getString("creativeId"));
    }

    @Test
    public void pendingCallbacksPairCompletionAndActionInEitherOrder() {
        List<String> ran = new ArrayList<>();
        // Whichever of register and complete comes second runs the action, once. "a" runs on
        // complete, "b" runs on its first register, and the second register for "b" does not run.
        PendingCallbacks.register("a", () -> ran.add("a"));
        assertEquals(0, ran.size());
        PendingCallbacks.complete("a");
        PendingCallbacks.complete("b");
        PendingCallbacks.register("b", () -> ran.add("b"));
        PendingCallbacks.register("b", () -> ran.add("b again"));
        assertEquals(Arrays.asList("a", "b"), ran);
        // The registry is static, so key "b" is cancelled to keep its state out of later tests.
        PendingCallbacks.cancel("b");
    }

    @Test
    public void converterGivesAnEmptyBundleForNoMetaInfo() {
        // A null meta-info gives an empty Bundle rather than null.
        Bundle bundle = InmobiConverter.toBundle(null);
        assertTrue(bundle.isEmpty());
    }
}
