/*
 * Base class for the InMobi adapter that moves each unit's ad through three maps: requestingAds
 * while the SDK loads, biddingAds after a bid result, and loadedAds once the ad is promoted and
 * ready to show. Each bidding-request method sets up listeners and then either runs the subclass
 * request at once when isInit is set or defers it through cacheLoad. The cacheLoad callback either
 * runs the request or reports a bidding failure. Load-ad methods take the bid out of biddingAds
 * for the subclass to promote, and show methods take the ad out of loadedAds. onBiddingLoaded and
 * onAdLoaded accept results only while the unit is in mRunningSet.
 */
package com.minovex.adsdk.mediation.inmobi;

import android.os.Bundle;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.minovex.adsdk.common.Adapter;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.MediationAdapter;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.util.AdError;

import java.util.HashMap;
import java.util.Map;

public abstract class InmobiMediationAdapter extends MediationAdapter {
    /**
     * Promoted ads waiting to be shown. An entry is removed when it is shown or destroyed, and
     * canLoad refuses a unit while it has an entry.
     */
    protected final Map<String, Object> loadedAds = new HashMap<>();
    /**
     * Bid results stored by onBiddingLoaded and removed by the load-ad methods, even when the
     * removed value is null.
     */
    protected final Map<String, Object> biddingAds = new HashMap<>();
    /**
     * SDK objects from creation until their load result. The subclass replaces a unit's entry on
     * each new request.
     */
    protected final Map<String, Object> requestingAds = new HashMap<>();

    private void onBannerCacheResult(RequestAd requestAd, BannerSize bannerSize, boolean success, AdError adError) {
        // Runs when a banner request waited for init. On success it takes the same path as an
        // immediate request, and on failure it reports against the request's own ids.
        if (success) {
            doLoadBannerBiddingRequest(requestAd, bannerSize);
        } else {
            notifyBiddingFail(requestAd.getUnitId(), requestAd.getAdRequestId(), adError);
        }
    }

    private void onInterCacheResult(final String adUnitId, boolean success, AdError adError) {
        // Same handling as the banner result, except that the request id comes from getAdRequestId
        // instead of a RequestAd.
        if (success) {
            doLoadInterBiddingRequest(adUnitId);
        } else {
            notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), adError);
        }
    }

    private void onRewardCacheResult(final String adUnitId, boolean success, AdError adError) {
        if (success) {
            doLoadRewardBiddingRequest(adUnitId);
        } else {
            notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), adError);
        }
    }

    @Override
    public boolean canLoad(String adUnitId) {
        // Example: a unit still running, or one whose promoted ad has not yet been shown or
        // destroyed, returns false.
        return !mRunningSet.contains(adUnitId) && !loadedAds.containsKey(adUnitId);
    }


    @Override
    public void destroyCacheAd(String adUnitId) {
        // Clears every stage for the unit. Removing it from mRunningSet makes onBiddingLoaded and
        // onAdLoaded drop late results. Pending banner impressions are cancelled, and the loaded
        // bid and the loaded ad are passed to destroyAd.
        mRunningSet.remove(adUnitId);
        destroyAd(biddingAds.remove(adUnitId));
        requestingAds.remove(adUnitId);
        PendingCallbacks.cancel(adUnitId);
        destroyAd(loadedAds.remove(adUnitId));
    }

    @Override
    public boolean isValid(String requestAdUnitId) {
        // Only promoted ads count. A unit that has only a bid in biddingAds returns false.
        if (loadedAds.containsKey(requestAdUnitId)) {
            Object o = loadedAds.get(requestAdUnitId);
            return isAdReady(o);
        }
        return false;
    }

    @Override
    public void loadBannerBiddingAd(RequestAd requestAd, Adapter.IAdLoadListener iAdLoadListener) {
        // The load listener is stored before the lookup so that a missing-bid error from
        // doLoadBannerBiddingAd still reaches it. Only this banner path records the request id
        // here.
        mAdLoadListenerMap.put(requestAd.getUnitId(), iAdLoadListener);
        final String adUnitId = requestAd.getUnitId();
        final String adRequestId = requestAd.getAdRequestId();
        updateAdRequestId(adUnitId, adRequestId);
        // remove() gives null when no bid exists, and doLoadBannerBiddingAd then reports "ad is
        // null".
        Object o = biddingAds.remove(requestAd.getUnitId());
        doLoadBannerBiddingAd(requestAd, o);
    }

    @Override
    public void loadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize, Adapter.IBiddingListener iBiddingListener) {
        setupBiddingLoadParameters(requestAd, iBiddingListener);
        if (isInit) {
            doLoadBannerBiddingRequest(requestAd, bannerSize);
        } else {
            // The lambda captures requestAd and bannerSize because the cacheLoad callback supplies
            // only success and the error.
            cacheLoad(requestAd.getUnitId(), (success, adError) -> onBannerCacheResult(requestAd, bannerSize, success, adError));
        }
    }

    public abstract void doLoadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize);


    public abstract void doLoadBannerBiddingAd(RequestAd requestAd, Object cacheObj);


    @Override
    public void loadInterBiddingAd(String adUnitId, Adapter.IAdLoadListener iAdLoadListener) {
        mAdLoadListenerMap.put(adUnitId, iAdLoadListener);
        // Removing the bid means a repeated load call for the same unit finds null and reports a
        // load error.
        Object o = biddingAds.remove(adUnitId);
        doLoadInterBiddingAd(adUnitId, o);
    }

    @Override
    public void loadInterBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener iBiddingListener) {
        final String adUnitId = requestAd.getUnitId();
        setupBiddingLoadParameters(requestAd, iBiddingListener);
        if (isInit) {
            doLoadInterBiddingRequest(adUnitId);
        } else {
            // Deferred until init finishes, and resumed in onInterCacheResult.
            cacheLoad(requestAd.getUnitId(), (success, adError) -> onInterCacheResult(adUnitId, success, adError));
        }
    }


    public abstract void doLoadInterBiddingRequest(String adUnitId);


    public abstract void doLoadInterBiddingAd(String adUnitId, Object o);


    @Override
    public void loadRewardBiddingAd(String adUnitId, Adapter.IAdLoadListener iAdLoadListener) {
        mAdLoadListenerMap.put(adUnitId, iAdLoadListener);
        Object o = biddingAds.remove(adUnitId);
        doLoadRewardBiddingAd(adUnitId, o);
    }

    @Override
    public void loadRewardBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener iBiddingListener) {
        final String adUnitId = requestAd.getUnitId();
        setupBiddingLoadParameters(requestAd, iBiddingListener);
        if (isInit) {
            doLoadRewardBiddingRequest(requestAd.getUnitId());
        } else {
            // Deferred until init finishes, and resumed in onRewardCacheResult.
            cacheLoad(adUnitId, (success, adError) -> onRewardCacheResult(adUnitId, success, adError));
        }
    }

    public abstract void doLoadRewardBiddingRequest(String adUnitId);


    public abstract void doLoadRewardBiddingAd(String adUnitId, Object o);


    @Override
    public void showBannerBiddingAd(String adUnitId, ViewGroup container, Adapter.IAdShowListener iAdShowListener) {
        mAdShowListenerMap.put(adUnitId, iAdShowListener);
        // The show listener is stored first so the error reaches it. The ad is then removed from
        // loadedAds, so each loaded ad is shown at most once. Precondition: the unit's entry is an
        // InMobiBanner, or the cast throws.
        if (!loadedAds.containsKey(adUnitId)) {
            notifyShowError(adUnitId, AdError.AdShowFail.createExtraMsgError("ad is null"));
            return;
        }

        Object cacheObj = loadedAds.remove(adUnitId);
        doShowBannerBiddingAd(adUnitId, (InMobiBanner) cacheObj, container);
    }

    public abstract void doShowBannerBiddingAd(String adUnitId, InMobiBanner obj, ViewGroup container);

    @Override
    public void showInterstitialBiddingAd(String adUnitId, Adapter.IAdShowListener iAdShowListener) {
        mAdShowListenerMap.put(adUnitId, iAdShowListener);
        if (!loadedAds.containsKey(adUnitId)) {
            notifyShowError(adUnitId, AdError.AdShowFail.createExtraMsgError("ad is null"));
            return;
        }
        // Precondition: the unit's entry is an InMobiInterstitial, or the cast throws.
        Object cacheObj = loadedAds.remove(adUnitId);
        doShowInterstitialBiddingAd(adUnitId, (InMobiInterstitial) cacheObj);
    }

    public abstract void doShowInterstitialBiddingAd(String adUnitId, InMobiInterstitial obj);

    @Override
    public void showRewardedVideoBiddingAd(String adUnitId, Adapter.IAdShowListener iAdShowListener) {
        mAdShowListenerMap.put(adUnitId, iAdShowListener);
        if (!loadedAds.containsKey(adUnitId)) {
            notifyShowError(adUnitId, AdError.AdShowFail.createExtraMsgError("ad is null"));
            return;
        }

        // Rewarded ads are also InMobiInterstitial objects, so the same cast applies.
        doShowRewardBiddingAd(adUnitId, (InMobiInterstitial) loadedAds.remove(adUnitId));
    }

    public abstract void doShowRewardBiddingAd(String adUnitId, InMobiInterstitial obj);


    public abstract void destroyAd(Object ad);

    public void onBiddingLoaded(Object cachedAd, final String adUnitId, final String requestId, Bundle bundle) {
        // A result for a unit no longer running is discarded. Otherwise it replaces any earlier
        // bid for the unit without destroying it, then bidding success is reported.
        if (!mRunningSet.contains(adUnitId)) {
            return;
        }
        biddingAds.put(adUnitId, cachedAd);
        super.notifyBiddingSuccess(adUnitId, requestId, bundle);
    }

    public void onAdLoaded(Object ad, final String adUnitId, final String requestId, Bundle bundle) {
        // Same guard as onBiddingLoaded. The ad is stored before load success is reported, so
        // isValid sees it as soon as listeners are told.
        if (!mRunningSet.contains(adUnitId)) {
            return;
        }
        loadedAds.put(adUnitId, ad);
        super.notifyLoadSuccess(adUnitId, requestId, bundle);
    }

    public void notifyClick(String adUnitId, String adRequestId) {
        // Click reports always carry a fresh empty bundle.
        super.notifyAdClick(adUnitId, adRequestId, new Bundle());
    }


    /**
     * Called by isValid for a unit's loaded object.
     */
    public abstract boolean isAdReady(Object ad);

}
