/*
 * Drives each BidMachine unit through three stages that the host calls in order: the bidding
 * request, the load of the bid, and the show. The network calls themselves are the abstract
 * methods that a subclass supplies. Bidding requests register the listener, mark the unit running
 * and wait for init through requestWhenInit. The subclass reports results back through
 * handleBidSuccess and handleAdLoaded, which store them only while the unit is running.
 * destroyCacheAd empties both maps for the unit and clears its running mark.
 */
package com.minovex.adsdk.mediation.bidmachine;

import android.os.Bundle;
import android.view.ViewGroup;

import com.minovex.adsdk.common.Adapter;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.MediationAdapter;
import com.minovex.adsdk.common.RequestAd;

import io.bidmachine.banner.BannerView;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the core's bidding entry points for interstitial, rewarded and banner units to the
 * BidMachine adapter. Each unit's bid waits in biddingResults until the load of the bid takes it,
 * and its loaded ad waits in loadedAds until it is shown.
 */
public abstract class BidMachineMediationAdapter extends MediationAdapter {
    /**
     * Filled by handleBidSuccess. This class removes an entry only in destroyCacheAd, which passes
     * it to destroyAd.
     */
    protected final Map<String, Object> biddingResults = new HashMap<>();
    /**
     * Filled by handleAdLoaded and emptied by a show through takeLoadedAd or by destroyCacheAd.
     * While a unit has an entry here, canLoad is false.
     */
    protected final Map<String, Object> loadedAds = new HashMap<>();

    public abstract void loadInterstitialBiddingRequest(String unitId);

    public abstract void loadRewardBiddingRequest(String unitId);

    public abstract void loadBannerBiddingRequest(RequestAd requestAd, BannerSize size);

    public abstract void loadInterstitialAd(String unitId);

    public abstract void loadRewardedAd(String unitId);

    public abstract void loadBannerAd(String unitId, String adRequestId);

    public abstract void showInterstitialAd(String unitId, InterstitialAd interstitial);

    public abstract void showRewardedAd(String unitId, RewardedAd rewarded);

    public abstract void showBannerAd(String unitId, BannerView adView, ViewGroup container);

    public abstract void destroyAd(Object object);

    public abstract boolean canShowAd(Object object);

    @Override
    public void loadInterBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        // Passing true makes a failed init end as notifyBiddingFail, which also clears the running
        // mark set just above.
        requestWhenInit(requestAd, true, () -> loadInterstitialBiddingRequest(requestAd.getUnitId()));
    }

    @Override
    public void loadRewardBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, true, () -> loadRewardBiddingRequest(requestAd.getUnitId()));
    }

    @Override
    public void loadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, true, () -> loadBannerBiddingRequest(requestAd, bannerSize));
    }

    @Override
    public void loadInterBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
        // The unit is not marked running again here. A bidding success leaves it in mRunningSet,
        // so handleAdLoaded still accepts the ad. The request id stays the one stored by the
        // bidding request.
        mAdLoadListenerMap.put(unitId, listener);
        loadInterstitialAd(unitId);
    }

    @Override
    public void loadRewardBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
        mAdLoadListenerMap.put(unitId, listener);
        loadRewardedAd(unitId);
    }

    @Override
    public void loadBannerBiddingAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        mAdLoadListenerMap.put(requestAd.getUnitId(), listener);
        // Unlike the interstitial and rewarded loads, the banner load records a fresh request id,
        // which later show errors use.
        updateAdRequestId(requestAd.getUnitId(), requestAd.getAdRequestId());
        loadBannerAd(requestAd.getUnitId(), requestAd.getAdRequestId());
    }

    @Override
    public void showInterstitialBiddingAd(String unitId, Adapter.IAdShowListener listener) {
        // The ad leaves loadedAds before it is shown, so a second show of the unit reports "ad is
        // null".
        Object ad = takeLoadedAd(loadedAds, unitId, InterstitialAd.class, listener);
        if (ad != null) {
            showInterstitialAd(unitId, (InterstitialAd) ad);
        }
    }

    @Override
    public void showRewardedVideoBiddingAd(String unitId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, RewardedAd.class, listener);
        if (ad != null) {
            showRewardedAd(unitId, (RewardedAd) ad);
        }
    }

    @Override
    public void showBannerBiddingAd(String unitId, ViewGroup container, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, BannerView.class, listener);
        if (ad != null) {
            showBannerAd(unitId, (BannerView) ad, container);
        }
    }

    /**
     * Keeps the bid and reports it only while the unit is running; late results are dropped.
     */
    public void handleBidSuccess(Object bid, String unitId, String adRequestId, Bundle extras) {
        // Results that arrive after a bidding failure, a load end or destroyCacheAd are neither
        // stored nor reported.
        if (!mRunningSet.contains(unitId)) {
            return;
        }
        biddingResults.put(unitId, bid);
        notifyBiddingSuccess(unitId, adRequestId, extras);
    }

    public void handleAdLoaded(Object ad, String unitId, String adRequestId, Bundle extras) {
        if (!mRunningSet.contains(unitId)) {
            return;
        }
        // The ad is stored before notifying, so a listener that checks isValid on success finds
        // it. notifyLoadSuccess clears the running mark, and loadedAds then keeps canLoad false.
        loadedAds.put(unitId, ad);
        notifyLoadSuccess(unitId, adRequestId, extras);
    }

    public void handleAdClick(String unitId, String adRequestId) {
        notifyAdClick(unitId, adRequestId, new Bundle());
    }

    @Override
    public boolean canLoad(String unitId) {
        // For example, after a load success the unit is no longer running but is still in
        // loadedAds, so the result is false until it is shown or destroyed.
        return !mRunningSet.contains(unitId) && !loadedAds.containsKey(unitId);
    }

    @Override
    public boolean isValid(String unitId) {
        // Both conditions must hold: a stored ad, and the subclass's canShowAd accepting it.
        return loadedAds.containsKey(unitId) && canShowAd(loadedAds.get(unitId));
    }

    @Override
    public void destroyCacheAd(String unitId) {
        mRunningSet.remove(unitId);
        // remove gives null when the unit has no entry, so destroyAd may receive null.
        destroyAd(biddingResults.remove(unitId));
        destroyAd(loadedAds.remove(unitId));
    }
}
