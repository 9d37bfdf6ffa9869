/*
 * Holds one deferred banner impression: when run, it logs the unit if logging is on, then reports
 * a shown impression to the adapter with the listener's unit id, request id and load extras.
 */
package com.minovex.adsdk.mediation.inmobi;

import com.minovex.adsdk.common.util.LogUtil;

class BannerImpressionTask implements PendingCallbacks.Action {
    final InmobiBannerListener listener;

    BannerImpressionTask(InmobiBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (LogUtil.isShowLog()) {
            LogUtil.i("ADSDK_InmobiAdapter", "inMobiBanner IMPRESSION: " + this.listener.unitId);
        }
        this.listener.adapter.notifyAdShowReceived(this.listener.unitId, this.listener.adRequestId, true, this.listener.extras);
    }
}
