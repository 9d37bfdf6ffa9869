/*
 * Runs the adapters and device helpers by hand, configured through system properties, and prints
 * what happens. ads() builds an activity and container, picks an adapter by network name and inits
 * it. For each comma-separated unit id it then goes through an optional bid request and auction
 * result, a load, a show and a click, and moves to the next unit as soon as the newest event is an
 * error. The format helpers turn a format name into the matching adapter call and throw for
 * combinations they do not handle. device() opens network settings, prints cutout values, sends
 * one analytics event, and runs a task on a background thread and one on the main thread.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsupport.AdViewIds;

import app.threading.TaskExecutors;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.EventLog;
import com.minovex.adsdk.common.MediationAdapter;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.ResponseBidResult;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.mediation.bidmachine.BidMachineAdapter;
import com.minovex.adsdk.mediation.bigo.BigoAdapter;
import com.minovex.adsdk.mediation.inmobi.InmobiAdapter;
import com.minovex.adsdk.mediation.maticoo.MaticooAdapter;
import com.telvirix.soniclib.util.Analyze;
import com.telvirix.soniclib.util.NotchUtils;
import com.telvirix.soniclib.util.SettingUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the part of the app's mediation layer and game engine, which create and drive
 * this code. Run with `mvn -q test -Dtest=example.Example#ads` or `#device`; README lists the inputs.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Maps the network property to a new adapter; any other name throws before anything is
     * initialized.
     */
    private static MediationAdapter createAdapter(String network) {
        switch (network) {
            case "maticoo":
                return new MaticooAdapter();
            case "inmobi":
                return new InmobiAdapter();
            case "bidmachine":
                return new BidMachineAdapter();
            case "bigo":
                return new BigoAdapter();
            default:
                throw new IllegalArgumentException("unknown network: " + network);
        }
    }

    @Test
    public void ads() {
        // Sends Robolectric's log output to standard output, so adapter and helper logs print
        // alongside the example's own lines.
        ShadowLog.stream = System.out;
        BaseMinovexAd.setShowLog(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Maticoo's init fails with "activity is null" when no home activity is set, so this must
        // come before init.
        BaseMinovexAd.setHomeActivity(activity);
        // parseBoolean yields true only for "true" in any case; any other value, or none, means
        // not agreed.
        UserPrivacyConfig.setGDPRAgreed(Boolean.parseBoolean(System.getProperty("gdpr", "false")));

        String network = System.getProperty("network", "maticoo");
        String format = System.getProperty("format", "banner");
        boolean bidding = Boolean.parseBoolean(System.getProperty("bidding", "false"));
        EventLog events = new EventLog(true);
        MediationAdapter adapter = createAdapter(network);
        adapter.init(activity.getApplication(), System.getProperty("appId", "demo-app"), new HashMap<>(), events);
        idle();

        // Numbers the request ids per unit: units "a,b" give req-1 for a and req-2 for b.
        int request = 0;
        for (String unitId : System.getProperty("units", "unit-1").split(",")) {
            RequestAd requestAd = new RequestAd(unitId, "req-" + (++request), new HashMap<>());
            // Clears the previous unit's view, so child 0 and the id lookups below find only this
            // unit's ad.
            container.removeAllViews();
            System.out.println("== " + network + " " + format + (bidding ? " bidding" : "") + " unit " + unitId);
            if (bidding) {
                requestBid(adapter, format, requestAd, events);
                // Delivers the bid result before checking it; a failed bid skips the load and show
                // for this unit.
                idle();
                if (failed(events)) {
                    continue;
                }
                // Hands the adapter the auction outcome for this unit, and the bid load comes only
                // after it.
                adapter.setBiddingResult(unitId, true, new ResponseBidResult(network, 1.5, "other", 1.0));
                loadBid(adapter, format, requestAd, events);
            } else {
                load(adapter, format, requestAd, events);
            }
            idle();
            if (failed(events)) {
                continue;
            }
            show(adapter, format, bidding, unitId, container, events);
            idle();
            // Clicks only when the show succeeded and put a view in the container. A native layout
            // with the button id is clicked on the button after its description is printed;
            // anything else is clicked on its first child.
            if (!failed(events) && container.getChildCount() > 0) {
                View button = container.findViewById(AdViewIds.adBtn);
                if (button != null) {
                    System.out.println("native description: " + ((TextView) container.findViewById(AdViewIds.adDescTv)).getText());
                }
                (button != null ? button : container.getChildAt(0)).performClick();
                idle();
            }
        }
    }

    /** Whether the last event was an error; the example then goes on to the next unit. */
    private static boolean failed(EventLog events) {
        // Looks only at the newest event, so an earlier error followed by a success counts as not
        // failed.
        return events.events.get(events.events.size() - 1).error != null;
    }

    private static void requestBid(MediationAdapter adapter, String format, RequestAd requestAd, EventLog events) {
        switch (format) {
            case "banner":
                adapter.loadBannerBiddingRequest(requestAd, BannerSize.PHONE, events);
                break;
            case "interstitial":
                adapter.loadInterBiddingRequest(requestAd, events);
                break;
            case "rewarded":
                adapter.loadRewardBiddingRequest(requestAd, events);
                break;
            default:
                throw new IllegalArgumentException("no bidding for format: " + format);
        }
    }

    /**
     * requestBid has already thrown for any format but the three it handles, so only rewarded
     * reaches the default branch. The banner call takes the whole request, while the others take
     * only the unit id.
     */
    private static void loadBid(MediationAdapter adapter, String format, RequestAd requestAd, EventLog events) {
        switch (format) {
            case "banner":
                adapter.loadBannerBiddingAd(requestAd, events);
                break;
            case "interstitial":
                adapter.loadInterBiddingAd(requestAd.getUnitId(), events);
                break;
            default:
                adapter.loadRewardBiddingAd(requestAd.getUnitId(), events);
        }
    }

    private static void load(MediationAdapter adapter, String format, RequestAd requestAd, EventLog events) {
        switch (format) {
            case "banner":
                adapter.loadBannerAd(requestAd, BannerSize.PHONE, events);
                break;
            case "interstitial":
                adapter.loadInterAd(requestAd, events);
                break;
            case "rewarded":
                adapter.loadRewardAd(requestAd, events);
                break;
            case "native":
                adapter.loadNativeAd(requestAd, events);
                break;
            default:
                throw new IllegalArgumentException("unknown format: " + format);
        }
    }

    private static void show(MediationAdapter adapter, String format, boolean bidding, String unitId, ViewGroup container, EventLog events) {
        // The key joins format and mode, so banner with bidding becomes "banner-bidding". Native
        // with bidding never gets here, because requestBid throws first.
        switch (format + (bidding ? "-bidding" : "")) {
            case "banner":
                adapter.showBannerAd(unitId, container, events);
                break;
            case "interstitial":
                adapter.showInterstitialAd(unitId, events);
                break;
            case "rewarded":
                adapter.showRewardedVideoAd(unitId, events);
                break;
            case "native":
                String layout = System.getProperty("layout", "");
                // With no layout property the id is -100. Otherwise the name is looked up among
                // the app's layouts, and getIdentifier returns 0 when no layout has that name.
                int layoutId = layout.isEmpty() ? -100
                        : container.getResources().getIdentifier(layout, "layout", container.getContext().getPackageName());
                adapter.showNativeAd(unitId, container, layoutId, events);
                break;
            case "banner-bidding":
                adapter.showBannerBiddingAd(unitId, container, events);
                break;
            case "interstitial-bidding":
                adapter.showInterstitialBiddingAd(unitId, events);
                break;
            case "rewarded-bidding":
                adapter.showRewardedVideoBiddingAd(unitId, events);
                break;
            default:
                throw new IllegalArgumentException("unknown format: " + format);
        }
    }

    @Test
    public void device() throws InterruptedException {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // onCreate must come first, because without a stored host activity openNetworkSetting
        // starts nothing.
        SettingUtil.onCreate(activity);
        SettingUtil.openNetworkSetting(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("openNetworkSetting started: " + (started == null ? null : started.getAction()));

        // This runs on the test's main thread, so the mode is applied at once and the values
        // printed below already see it.
        NotchUtils.initDisCutout(activity);
        System.out.println("cutout mode: " + activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        System.out.println("isNotchScreen: " + NotchUtils.isNotchScreen(activity));
        for (int direction = 0; direction < 4; direction++) {
            System.out.println("getSafeArea(" + direction + "): " + NotchUtils.getSafeArea(direction, activity));
        }
        System.out.println("getStateBarHeight: " + NotchUtils.getStateBarHeight(activity));

        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : System.getProperty("params", "level=3").split(",")) {
            // Limit 2 keeps any later "=" in the value, and a pair without "=" gets an empty
            // value: "a=b=c,d" gives a→"b=c" and d→"". The LinkedHashMap keeps the given order.
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        Analyze.sendEvent(activity, System.getProperty("event", "level_up"), params);

        CountDownLatch background = new CountDownLatch(1);
        TaskExecutors.getInstance().runInBackground(() -> {
            System.out.println("runInBackground ran on: " + Thread.currentThread().getName());
            background.countDown();
        });
        // Waits up to five seconds for the background task. The result of await is not checked, so
        // the example goes on after a timeout too.
        background.await(5, TimeUnit.SECONDS);
        TaskExecutors.getInstance().runOnMainThread(() ->
                System.out.println("runOnMainThread ran on: " + Thread.currentThread().getName()));
        // Drains the main looper so the runOnMainThread task, if it was queued there, has run
        // before the test returns.
        idle();
    }
}
