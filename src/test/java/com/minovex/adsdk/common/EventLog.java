/*
 * Serves tests as the single listener for init, bidding, load and show callbacks. Each callback
 * becomes an Event, appended to one public list in arrival order. Tests read the list through
 * names, to compare whole ordered sequences, or through last, to get the payload of the newest
 * event of one kind. Init callbacks carry no unit or request id, so in names they appear as
 * "initSuccess null".
 */
package com.minovex.adsdk.common;

import android.os.Bundle;

import com.minovex.adsdk.common.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Records, and optionally prints, every event that an adapter hands to the host's listeners.
 */
public class EventLog implements Adapter.IBiddingListener, Adapter.IAdLoadListener, Adapter.IAdShowListener, IInitListener {

    /**
     * Holds one callback; any field the callback does not supply stays null.
     */
    public static class Event {
        public final String name;
        public final String unitId;
        public final String requestId;
        public final Bundle extras;
        public final AdError error;

        Event(String name, String unitId, String requestId, Bundle extras, AdError error) {
            this.name = name;
            this.unitId = unitId;
            this.requestId = requestId;
            this.extras = extras;
            this.error = error;
        }

        @Override
        public String toString() {
            // Extras and error are appended only when present, so lines for events without them
            // stay short.
            return name + " unit=" + unitId + " request=" + requestId
                    + (extras != null ? " extras=" + extras : "") + (error != null ? " error=" + error : "");
        }
    }

    /**
     * Public so that tests can read or count events directly.
     */
    public final List<Event> events = new ArrayList<>();
    private final boolean print;

    public EventLog(boolean print) {
        this.print = print;
    }

    /**
     * Every listener method goes through here, so the list order matches the call order.
     */
    private void add(String name, String unitId, String requestId, Bundle extras, AdError error) {
        Event event = new Event(name, unitId, requestId, extras, error);
        events.add(event);
        if (print) {
            System.out.println("EVENT " + event);
        }
    }

    /** Event names in order, each as "name unitId". */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (Event event : events) {
            // A null unit id prints as "null", which is how init events appear in expected lists.
            names.add(event.name + " " + event.unitId);
        }
        return names;
    }

    /** The last event of that name, or null. */
    public Event last(String name) {
        // Scans backwards so that a repeated event, such as a second load error after a reload,
        // returns the newest one.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i);
            }
        }
        return null;
    }

    @Override
    public void onSuccess() {
        add("initSuccess", null, null, null, null);
    }

    @Override
    public void onError(AdError adError) {
        add("initError", null, null, null, adError);
    }

    @Override
    public void onBiddingRequest(String unitId, String adRequestId) {
        add("biddingRequest", unitId, adRequestId, null, null);
    }

    @Override
    public void onBiddingSuccess(String unitId, String adRequestId, Bundle extras) {
        add("biddingSuccess", unitId, adRequestId, extras, null);
    }

    @Override
    public void onBiddingFail(String unitId, String adRequestId, AdError adError) {
        add("biddingFail", unitId, adRequestId, null, adError);
    }

    @Override
    public void onAdNetworkRequest(String unitId, String adRequestId) {
        add("networkRequest", unitId, adRequestId, null, null);
    }

    @Override
    public void onAdLoadSuccess(String unitId, String adRequestId, Bundle extras) {
        add("loadSuccess", unitId, adRequestId, extras, null);
    }

    @Override
    public void onAdLoadError(String unitId, String adRequestId, AdError adError) {
        add("loadError", unitId, adRequestId, null, adError);
    }

    @Override
    public void onCallAdShow(String unitId, String adRequestId, boolean flag) {
        // The boolean flags passed to the show callbacks are not recorded.
        add("callAdShow", unitId, adRequestId, null, null);
    }

    @Override
    public void onAdShowReceived(String unitId, String adRequestId, boolean flag, Bundle extras) {
        add("showReceived", unitId, adRequestId, extras, null);
    }

    @Override
    public void onAdShowError(String unitId, String adRequestId, AdError adError, Bundle extras) {
        add("showError", unitId, adRequestId, extras, adError);
    }

    @Override
    public void onAdClick(String unitId, String adRequestId, Bundle extras) {
        add("click", unitId, adRequestId, extras, null);
    }

    @Override
    public void onAdClose(String unitId, String adRequestId, Bundle extras) {
        add("close", unitId, adRequestId, extras, null);
    }

    @Override
    public void onRewardedVideoCompleted(String unitId, String adRequestId, Bundle extras) {
        add("reward", unitId, adRequestId, extras, null);
    }
}
