/*
 * Receives InMobi events for one banner bidding request and forwards them to InmobiAdapter, using
 * the unit id, request id and banner captured at construction. On load success, it merges the meta
 * info into extras, records it in the adapter's meta map and hands the banner to onBiddingLoaded.
 * A load failure becomes a bidding failure. Clicks and dismissals are reported at once. The
 * impression is not reported at once: a BannerImpressionTask is registered with PendingCallbacks
 * under the unit id, and the adapter later calls complete or cancel for that same unit.
 */
package com.minovex.adsdk.mediation.inmobi;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.minovex.adsdk.common.util.LogUtil;

import java.util.Map;

import util.InmobiConverter;

class InmobiBannerListener extends BannerAdEventListener {
    final InmobiAdapter adapter;
    final String unitId;
    final InMobiBanner banner;
    final String adRequestId;
    /**
     * Filled on load success and read by BannerImpressionTask through this listener, so the
     * impression report carries the load metadata.
     */
    final Bundle extras = new Bundle();

    InmobiBannerListener(InmobiAdapter adapter, String unitId, InMobiBanner banner, String adRequestId) {
        this.adapter = adapter;
        this.unitId = unitId;
        this.banner = banner;
        this.adRequestId = adRequestId;
    }

    @Override
    public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
        super.onAdDismissed(inMobiBanner);
        if (LogUtil.isShowLog()) {
            LogUtil.i("ADSDK_InmobiAdapter", "inMobiBanner onAdDismissed: " + unitId);
        }
        adapter.notifyAdClose(unitId, adRequestId, new Bundle());
    }

    @Override
    public void onAdClicked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
        super.onAdClicked(inMobiBanner, map);
        if (LogUtil.isShowLog()) {
            LogUtil.i("ADSDK_InmobiAdapter", "inMobiBanner onAdClicked: " + unitId);
        }
        adapter.notifyClick(unitId, adRequestId);
    }


    @Override
    public void onAdImpression(@NonNull InMobiBanner inMobiBanner) {
        // Unlike the other callbacks, this one does not call super. doShowBannerBiddingAd calls
        // PendingCallbacks.complete for this unit, and destroyCacheAd calls cancel for it.
        PendingCallbacks.register(unitId, new BannerImpressionTask(this));
        InmobiAdapter.metaInfosOf(adapter).remove(unitId);
    }

    @Override
    public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
        LogUtil.i("ADSDK_InmobiAdapter", "inMobiBanner onAdLoadFailed: " + unitId + " :" + inMobiAdRequestStatus.getStatusCode() + "    " + inMobiAdRequestStatus.getMessage());
        adapter.notifyBiddingFail(unitId, adRequestId, InmobiConverter.toAdError(inMobiAdRequestStatus));
    }

    @Override
    public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
        LogUtil.i("ADSDK_InmobiAdapter", "banner onAdLoadSucceeded: " + unitId);
        // Pairs with InmobiAdapter's metaInfoMap entry, which the adapter reads when the bid is
        // promoted to a loaded ad.
        extras.putAll(InmobiConverter.toBundle(adMetaInfo));
        InmobiAdapter.metaInfosOf(adapter).put(unitId, adMetaInfo);
        // Passes the banner captured at construction, the same object the adapter stored in
        // requestingAds.
        adapter.onBiddingLoaded(banner, unitId, adRequestId, extras);
    }
}
