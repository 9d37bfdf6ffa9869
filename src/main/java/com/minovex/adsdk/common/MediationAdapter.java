package com.minovex.adsdk.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of every network adapter. The host inits it once and then drives its units through the
 * entry points below; the adapter reports back through the notify methods, which hand each event
 * on to the listener that the host gave for that unit and stage.
 */
public abstract class MediationAdapter {

    private static final String TAG = "ADSDK_MediationAdapter";

    /**
     * Units whose load or bidding request is running: from the request until the load ends or
     * the bidding fails. A bidding success keeps the unit running for the load of the bid.
     */
    protected final Set<String> mRunningSet = new HashSet<>();
    protected final Map<String, Adapter.IAdLoadListener> mAdLoadListenerMap = new HashMap<>();
    protected final Map<String, Adapter.IBiddingListener> mBiddingListenerMap = new HashMap<>();
    protected final Map<String, Adapter.IAdShowListener> mAdShowListenerMap = new HashMap<>();
    private final Map<String, String> mAdRequestIdMap = new HashMap<>();
    private final List<CacheLoadCallback> mPendingLoads = new ArrayList<>();

    protected boolean isInit = false;
    private Application applicationCtx;

    /**
     * Told when the wait of cacheLoad ends: success once init succeeded, or the init error.
     */
    public interface CacheLoadCallback {
        void onResult(boolean isSuccess, AdError adError);
    }

    /**
     * The one call with which the host inits the adapter. Loads queued by cacheLoad resume when
     * the result comes, and the host's listener hears it either way.
     */
    public void init(Application application, String appId, Map<String, Object> extras, IInitListener listener) {
        applicationCtx = application;
        initSdk(application, appId, extras, new IInitListener() {
            @Override
            public void onSuccess() {
                isInit = true;
                listener.onSuccess();
                resumePendingLoads(true, null);
            }

            @Override
            public void onError(AdError adError) {
                listener.onError(adError);
                resumePendingLoads(false, adError);
            }
        });
    }

    private void resumePendingLoads(boolean isSuccess, AdError adError) {
        List<CacheLoadCallback> pending = new ArrayList<>(mPendingLoads);
        mPendingLoads.clear();
        for (CacheLoadCallback callback : pending) {
            callback.onResult(isSuccess, adError);
        }
    }

    /**
     * Queues a load asked for before init; it resumes once init has a result.
     */
    protected void cacheLoad(String unitId, CacheLoadCallback callback) {
        LogUtil.i(TAG, "cacheLoad until init: " + unitId);
        mPendingLoads.add(callback);
    }

    /**
     * Runs the request now once init is done, else when init succeeds; a failed init ends it as a
     * failed bid or a failed load.
     */
    protected void requestWhenInit(RequestAd requestAd, boolean bidding, Runnable request) {
        if (isInit) {
            request.run();
            return;
        }
        cacheLoad(requestAd.getUnitId(), (isSuccess, adError) -> {
            if (isSuccess) {
                request.run();
            } else if (bidding) {
                notifyBiddingFail(requestAd.getUnitId(), requestAd.getAdRequestId(), adError);
            } else {
                notifyLoadError(requestAd.getUnitId(), requestAd.getAdRequestId(), adError);
            }
        });
    }

    public abstract void initSdk(Application application, String appId, Map<String, Object> extras, IInitListener listener);

    public abstract HashSet<String> getAdShowActivitySet();

    public abstract String getPlatform();

    public abstract String getPlatformVersion();

    public Application getApplicationCtx() {
        return applicationCtx;
    }

    public Activity getHomeActivity() {
        return BaseMinovexAd.getHomeActivity();
    }

    // ---- request ids and listeners per unit ----

    protected void setupLoadParameters(RequestAd requestAd, Adapter.IAdLoadListener listener) {
        updateAdRequestId(requestAd.getUnitId(), requestAd.getAdRequestId());
        mAdLoadListenerMap.put(requestAd.getUnitId(), listener);
        mRunningSet.add(requestAd.getUnitId());
    }

    protected void setupBiddingLoadParameters(RequestAd requestAd, Adapter.IBiddingListener listener) {
        updateAdRequestId(requestAd.getUnitId(), requestAd.getAdRequestId());
        mBiddingListenerMap.put(requestAd.getUnitId(), listener);
        mRunningSet.add(requestAd.getUnitId());
    }

    protected void updateAdRequestId(String unitId, String adRequestId) {
        mAdRequestIdMap.put(unitId, adRequestId);
    }

    public String getAdRequestId(String unitId) {
        return mAdRequestIdMap.get(unitId);
    }

    /**
     * Takes the unit's loaded ad out of ads for its show; reports "ad is null" and gives null when
     * there is none of that type.
     */
    protected Object takeLoadedAd(Map<String, Object> ads, String unitId, Class<?> type, Adapter.IAdShowListener listener) {
        mAdShowListenerMap.put(unitId, listener);
        Object ad = ads.remove(unitId);
        if (!type.isInstance(ad)) {
            notifyShowError(unitId, AdError.AdShowFail.createExtraMsgError("ad is null"));
            return null;
        }
        return ad;
    }

    // ---- entry points that the host calls; an adapter overrides those of its formats, and the
    // others do nothing ----

    public boolean canLoad(String unitId) {
        return !mRunningSet.contains(unitId);
    }

    public boolean isValid(String unitId) {
        return false;
    }

    public void destroyCacheAd(String unitId) {
        mRunningSet.remove(unitId);
    }

    public void setBiddingResult(String unitId, boolean result, ResponseBidResult responseBidResult) {
    }

    public void loadBannerAd(RequestAd requestAd, BannerSize bannerSize, Adapter.IAdLoadListener listener) {
    }

    public void showBannerAd(String unitId, ViewGroup container, Adapter.IAdShowListener listener) {
    }

    public void loadInterAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
    }

    public void showInterstitialAd(String unitId, Adapter.IAdShowListener listener) {
    }

    public void loadRewardAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
    }

    public void showRewardedVideoAd(String unitId, Adapter.IAdShowListener listener) {
    }

    public void loadNativeAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
    }

    /**
     * layoutId is the app's layout for the ad; -100 picks the network's default one.
     */
    public void showNativeAd(String unitId, ViewGroup container, int layoutId, Adapter.IAdShowListener listener) {
    }

    public void loadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize, Adapter.IBiddingListener listener) {
    }

    public void loadBannerBiddingAd(RequestAd requestAd, Adapter.IAdLoadListener listener) {
    }

    public void showBannerBiddingAd(String unitId, ViewGroup container, Adapter.IAdShowListener listener) {
    }

    public void loadInterBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
    }

    public void loadInterBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
    }

    public void showInterstitialBiddingAd(String unitId, Adapter.IAdShowListener listener) {
    }

    public void loadRewardBiddingRequest(RequestAd requestAd, Adapter.IBiddingListener listener) {
    }

    public void loadRewardBiddingAd(String unitId, Adapter.IAdLoadListener listener) {
    }

    public void showRewardedVideoBiddingAd(String unitId, Adapter.IAdShowListener listener) {
    }

    // ---- events, each handed on to the unit's listener for its stage ----

    public void notifyBiddingRequest(String unitId, String adRequestId) {
        Adapter.IBiddingListener listener = mBiddingListenerMap.get(unitId);
        if (listener != null) {
            listener.onBiddingRequest(unitId, adRequestId);
        }
    }

    public void notifyBiddingSuccess(String unitId, String adRequestId, Bundle extras) {
        Adapter.IBiddingListener listener = mBiddingListenerMap.get(unitId);
        if (listener != null) {
            listener.onBiddingSuccess(unitId, adRequestId, extras);
        }
    }

    public void notifyBiddingFail(String unitId, String adRequestId, AdError adError) {
        mRunningSet.remove(unitId);
        Adapter.IBiddingListener listener = mBiddingListenerMap.get(unitId);
        if (listener != null) {
            listener.onBiddingFail(unitId, adRequestId, adError);
        }
    }

    public void notifyNetworkRequest(String unitId, String adRequestId) {
        Adapter.IAdLoadListener listener = mAdLoadListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdNetworkRequest(unitId, adRequestId);
        }
    }

    public void notifyLoadSuccess(String unitId, String adRequestId, Bundle extras) {
        mRunningSet.remove(unitId);
        Adapter.IAdLoadListener listener = mAdLoadListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdLoadSuccess(unitId, adRequestId, extras);
        }
    }

    public void notifyLoadError(String unitId, String adRequestId, AdError adError) {
        mRunningSet.remove(unitId);
        Adapter.IAdLoadListener listener = mAdLoadListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdLoadError(unitId, adRequestId, adError);
        }
    }

    public void notifyCallAdShow(String unitId, String adRequestId, boolean flag) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onCallAdShow(unitId, adRequestId, flag);
        }
    }

    public void notifyAdShowReceived(String unitId, String adRequestId, boolean flag) {
        notifyAdShowReceived(unitId, adRequestId, flag, new Bundle());
    }

    public void notifyAdShowReceived(String unitId, String adRequestId, boolean flag, Bundle extras) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdShowReceived(unitId, adRequestId, flag, extras);
        }
    }

    public void notifyShowError(String unitId, AdError adError) {
        notifyShowError(unitId, getAdRequestId(unitId), adError, new Bundle());
    }

    public void notifyShowError(String unitId, String adRequestId, AdError adError, Bundle extras) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdShowError(unitId, adRequestId, adError, extras);
        }
    }

    public void notifyAdClick(String unitId, String adRequestId, Bundle extras) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdClick(unitId, adRequestId, extras);
        }
    }

    public void notifyAdClose(String unitId, String adRequestId, Bundle extras) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onAdClose(unitId, adRequestId, extras);
        }
    }

    public void notifyRewardedVideoCompleted(String unitId, String adRequestId, Bundle extras) {
        Adapter.IAdShowListener listener = mAdShowListenerMap.get(unitId);
        if (listener != null) {
            listener.onRewardedVideoCompleted(unitId, adRequestId, extras);
        }
    }
}
