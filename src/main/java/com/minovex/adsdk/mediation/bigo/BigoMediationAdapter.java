/*
 * Connects the mediation core's load, bid and show calls to abstract hooks that a Bigo subclass
 * fills with SDK calls. Load and bid requests register their listener and then wait for SDK init
 * through requestWhenInit. SDK results come back through handleBiddingSuccess and handleAdLoaded,
 * which store the result under its unit id and then notify the core. A bidding load takes the
 * stored bid out again and passes it to its hook. destroyCacheAd takes a unit out of mRunningSet,
 * so both handlers ignore later results for that unit.
 */
package com.minovex.adsdk.mediation.bigo;

import android.os.Bundle;
import android.view.ViewGroup;

import com.minovex.adsdk.common.Adapter;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.MediationAdapter;
import com.minovex.adsdk.common.RequestAd;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * Routes the core's plain and bidding entry points for banner, interstitial and rewarded units,
 * and the plain native ones, to the Bigo adapter. loadedAds holds each unit's ad: a bid waits there
 * until the load of the bid takes it, and a loaded ad until it is shown.
 */
public abstract class BigoMediationAdapter extends MediationAdapter {
    /**
     * Static, so every adapter instance shares one map. A bid and a loaded ad for the same unit
     * use the same key, so whichever handler runs later replaces the earlier entry.
     */
    protected static final Map<String, Object> loadedAds = new HashMap<>();

    /**
     * isValid calls this with whatever is stored for the unit, which can still be a bid that no
     * load has taken yet.
     */
    public abstract boolean isAdValid(Object ad);

    /**
     * Receives whatever destroyCacheAd removed, which is null when the unit had nothing stored.
     */
    public abstract void destroyAd(Object ad);

    public abstract void loadBanner(RequestAd requestAd, BannerSize bannerSize, Map<String, Object> extraMap);

    public abstract void loadBannerBidding(RequestAd requestAd, BannerSize bannerSize);

    /**
     * Gets the bid that loadBannerBiddingAd took out, or null when the unit had none.
     */
    public abstract void notifyBannerLoaded(RequestAd requestAd, Ad adObj);

    public abstract void showBanner(String adUnitId, BigoAdView bannerObj, ViewGroup containerView);

    public abstract void showBannerBidding(String adUnitId, BigoAdView bannerView, ViewGroup containerView);

    public abstract void loadInterstitial(String adUnitId);

    public abstract void loadInterstitialBidding(String adUnitId);

    /**
     * The ad is the bid that takeBid removed, or null when there was none; loadRewardWithAd
     * receives the same.
     */
    public abstract void loadInterstitialWithAd(String adUnitId, Ad ad);

    public abstract void showInterstitial(String adUnitId, InterstitialAd ad);

    public abstract void showInterstitialBidding(String adUnitId, InterstitialAd ad);

    public abstract void loadRewardAd(String adUnitId);

    public abstract void loadRewardBidding(String adUnitId);

    public abstract void loadRewardWithAd(String adUnitId, Ad ad);

    public abstract void showRewardAd(String adUnitId, RewardVideoAd rewardVideoAd);

    public abstract void showRewardBidding(String adUnitId, RewardVideoAd rewardVideoAd);

    public abstract void loadNativeAd(RequestAd requestAd);

    public abstract void showNativeAd(String adUnitId, NativeAd nativeAd, ViewGroup viewGroup, int layoutId);

    @Override
    public void loadBannerAd(RequestAd requestAd, BannerSize bannerSize, Adapter.IAdLoadListener listener) {
        setupLoadParameters(requestAd, listener);
        // false marks a plain request, and the bidding entry points pass true. Per the tests, a
        // request made before init runs once init succeeds.
        requestWhenInit(requestAd, false, () -> loadBanner(requestAd, bannerSize, requestAd.getExtras()));
    }

    @Override
    public void loadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, true, () -> loadBannerBidding(requestAd, bannerSize));
    }

    @Override
    public void loadBannerBiddingAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        // There is no requestWhenInit here because the bid request already waited for init. The
        // load only registers its listener, records its own request id and hands over the bid.
        mAdLoadListenerMap.put(requestAd.getUnitId(), listener);
        updateAdRequestId(requestAd.getUnitId(), requestAd.getAdRequestId());
        // The hook is called in the same call, so the load needs no further looper step before a
        // show.
        notifyBannerLoaded(requestAd, takeBid(requestAd.getUnitId()));
    }

    @Override
    public void loadInterAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        setupLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, false, () -> loadInterstitial(requestAd.getUnitId()));
    }

    @Override
    public void loadInterBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, true, () -> loadInterstitialBidding(requestAd.getUnitId()));
    }

    @Override
    public void loadInterBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
        mAdLoadListenerMap.put(unitId, listener);
        loadInterstitialWithAd(unitId, takeBid(unitId));
    }

    @Override
    public void loadRewardAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        setupLoadParameters(requestAd, listener);
        // With one argument, this call resolves to the abstract loadRewardAd(String) rather than
        // back to this method.
        requestWhenInit(requestAd, false, () -> loadRewardAd(requestAd.getUnitId()));
    }

    @Override
    public void loadRewardBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
        setupBiddingLoadParameters(requestAd, listener);
        requestWhenInit(requestAd, true, () -> loadRewardBidding(requestAd.getUnitId()));
    }

    @Override
    public void loadRewardBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
        mAdLoadListenerMap.put(unitId, listener);
        loadRewardWithAd(unitId, takeBid(unitId));
    }

    @Override
    public void loadNativeAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        setupLoadParameters(requestAd, listener);
        // Resolves to the abstract one-argument loadNativeAd, not to this override.
        requestWhenInit(requestAd, false, () -> loadNativeAd(requestAd));
    }

    /** The unit's bid, taken out for its load; null when there is none. */
    private Ad takeBid(String unitId) {
        // Uses remove rather than get, so a second load of the same unit finds nothing and passes
        // null. An entry that is not an Ad is also removed and comes back as null.
        Object bid = loadedAds.remove(unitId);
        return bid instanceof Ad ? (Ad) bid : null;
    }

    @Override
    public void showBannerAd(String unitId, ViewGroup container, Adapter.IAdShowListener listener) {
        // The expected class goes in with the map, and the subclass hook runs only when a non-null
        // ad comes back.
        Object ad = takeLoadedAd(loadedAds, unitId, BigoAdView.class, listener);
        if (ad != null) {
            showBanner(unitId, (BigoAdView) ad, container);
        }
    }

    @Override
    public void showBannerBiddingAd(String unitId, ViewGroup container, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, BigoAdView.class, listener);
        if (ad != null) {
            showBannerBidding(unitId, (BigoAdView) ad, container);
        }
    }

    @Override
    public void showInterstitialAd(String unitId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, InterstitialAd.class, listener);
        if (ad != null) {
            showInterstitial(unitId, (InterstitialAd) ad);
        }
    }

    @Override
    public void showInterstitialBiddingAd(String unitId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, InterstitialAd.class, listener);
        if (ad != null) {
            showInterstitialBidding(unitId, (InterstitialAd) ad);
        }
    }

    @Override
    public void showRewardedVideoAd(String unitId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, RewardVideoAd.class, listener);
        if (ad != null) {
            showRewardAd(unitId, (RewardVideoAd) ad);
        }
    }

    @Override
    public void showRewardedVideoBiddingAd(String unitId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, RewardVideoAd.class, listener);
        if (ad != null) {
            showRewardBidding(unitId, (RewardVideoAd) ad);
        }
    }

    @Override
    public void showNativeAd(String unitId, ViewGroup container, int layoutId, Adapter.IAdShowListener listener) {
        Object ad = takeLoadedAd(loadedAds, unitId, NativeAd.class, listener);
        if (ad != null) {
            // Resolves to the abstract four-argument overload that takes the NativeAd.
            showNativeAd(unitId, (NativeAd) ad, container, layoutId);
        }
    }

    /** Keeps the bid and reports it only while the unit is running; late results are dropped. */
    public void handleBiddingSuccess(Ad ad, String unitId, String adRequestId, Bundle extras) {
        if (!mRunningSet.contains(unitId)) {
            return;
        }
        // The bid is stored before the notify, so a listener that starts the bidding load from
        // inside the success callback can still find it.
        loadedAds.put(unitId, ad);
        notifyBiddingSuccess(unitId, adRequestId, extras);
    }

    public void handleAdLoaded(Object ad, String unitId, String adRequestId, Bundle extras) {
        // Uses the same gate as for bids: if the unit was destroyed while its load was in flight,
        // nothing is stored for it.
        if (!mRunningSet.contains(unitId)) {
            return;
        }
        loadedAds.put(unitId, ad);
        notifyLoadSuccess(unitId, adRequestId, extras);
    }

    public void handleAdClick(String unitId, String adRequestId) {
        // Clicks skip the running check and carry an empty Bundle.
        notifyAdClick(unitId, adRequestId, new Bundle());
    }

    @Override
    public boolean isValid(String unitId) {
        // Both conditions must hold: a unit counts as valid only when it has an entry and the
        // subclass still accepts that object, for example before it expires.
        return loadedAds.containsKey(unitId) && isAdValid(loadedAds.get(unitId));
    }

    @Override
    public void destroyCacheAd(String unitId) {
        // The unit is removed from the running set first, so a callback still pending for it
        // returns early in the handlers above.
        mRunningSet.remove(unitId);
        destroyAd(loadedAds.remove(unitId));
    }
}
