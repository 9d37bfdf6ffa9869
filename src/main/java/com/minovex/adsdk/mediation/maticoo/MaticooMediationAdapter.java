/*
 * Base for the Maticoo adapter. It keeps loaded ads in a static map keyed by unit id and decides
 * load, show and destroy from that map. loadBannerAd creates the banner at once when the SDK is
 * initialized; otherwise it queues the load through cacheLoad until init reports its result.
 * Subclasses supply createBannerAd, renderBanner and destroyAd. A cache entry lives from
 * cacheLoadedAd until showBannerAd or destroyCacheAd removes it.
 */
package com.minovex.adsdk.mediation.maticoo;

import android.os.Bundle;
import android.view.ViewGroup;

import com.maticoo.sdk.ad.banner.BannerAd;
import com.minovex.adsdk.common.Adapter;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.MediationAdapter;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class MaticooMediationAdapter extends MediationAdapter {
    /**
     * ad cache map, release when ad has shown
     */
    public static Map<String, Object> adCache = new HashMap<>();

    public abstract BannerAd createBannerAd(
            String unitId,
            String adRequestId,
            BannerSize bannerSize,
            Map<String, Object> extra);


    /**
     * If init failed, the queued load ends with the given error instead of creating a banner.
     */
    private void onCacheResult(
            String unitId, String adRequestId, BannerSize bannerSize, RequestAd requestAd, boolean isSuccess, AdError adError) {
        if (isSuccess){
            createBannerAd(unitId, adRequestId, bannerSize, requestAd.getExtras());
        }else {
            notifyLoadError(unitId, adRequestId, adError);
        }
    }

    @Override
    public boolean canLoad(String unitId) {
        LogUtil.i("ADSDK_MaticooAdapter", "canLoad: " + unitId);
        // A unit can load only when no load for it is running and no ad for it is cached. For
        // example, after a banner is cached and before it is shown, canLoad returns false.
        return !mRunningSet.contains(unitId) && !adCache.containsKey(unitId);
    }

    @Override
    public void destroyCacheAd(String unitId) {
        super.destroyCacheAd(unitId);
        // remove yields null when nothing is cached, and that null is passed to destroyAd
        // unchanged.
        destroyAd(adCache.remove(unitId));
    }

    public abstract void destroyAd(Object o) ;

    public void cacheLoadedAd(Object banner, String unitId, String requestId, Bundle bundle) {
        // Banners whose load is no longer running are neither cached nor reported, but destroyed.
        if (!mRunningSet.contains(unitId)){
            destroyAd(banner);
            return;
        }
        adCache.put(unitId, banner);
        super.notifyLoadSuccess(unitId, requestId, bundle);
    }

    @Override
    public boolean isValid(String unitId) {
        return adCache.containsKey(unitId);
    }


    @Override
    public void loadBannerAd(
            RequestAd requestAd, BannerSize bannerSize, Adapter.IAdLoadListener adLoadListener) {
        String unitId = requestAd.getUnitId();
        String adRequestId = requestAd.getAdRequestId();
        setupLoadParameters(requestAd, adLoadListener);

        if (isInit) {
            createBannerAd(unitId, adRequestId, bannerSize, requestAd.getExtras());
        } else {
            cacheLoad(unitId, ((isSuccess, adError) -> {
                onCacheResult(unitId, adRequestId, bannerSize, requestAd, isSuccess, adError);
            }));
        }
    }


    public abstract void renderBanner(String unitId, BannerAd bannerAd, ViewGroup viewGroup);

    @Override
    public void showBannerAd(String unitId, ViewGroup viewGroup, Adapter.IAdShowListener adShowListener) {
        // The listener is registered for the unit before the cache check, so it is in place even
        // when the show fails just below.
        mAdShowListenerMap.put(unitId, adShowListener);

        if (!adCache.containsKey(unitId)) {
            notifyShowError(unitId, AdError.AdShowFail.createExtraMsgError("ad is null"));
            return;
        }
        // The ad leaves the cache once it is shown, so isValid turns false and the cache no longer
        // blocks canLoad for this unit.
        BannerAd bannerAd = (BannerAd) adCache.remove(unitId);
        renderBanner(unitId, bannerAd, viewGroup);
    }
}
