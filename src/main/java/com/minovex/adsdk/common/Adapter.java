package com.minovex.adsdk.common;

import android.os.Bundle;

import com.minovex.adsdk.common.util.AdError;

/**
 * The listeners through which an adapter reports to the host, one per stage of a unit: its
 * bidding request, its load, and its show. Every call carries the unit id and the request id.
 */
public interface Adapter {

    interface IBiddingListener {
        void onBiddingRequest(String unitId, String adRequestId);

        void onBiddingSuccess(String unitId, String adRequestId, Bundle extras);

        void onBiddingFail(String unitId, String adRequestId, AdError adError);
    }

    interface IAdLoadListener {
        void onAdNetworkRequest(String unitId, String adRequestId);

        void onAdLoadSuccess(String unitId, String adRequestId, Bundle extras);

        void onAdLoadError(String unitId, String adRequestId, AdError adError);
    }

    interface IAdShowListener {
        void onCallAdShow(String unitId, String adRequestId, boolean flag);

        void onAdShowReceived(String unitId, String adRequestId, boolean flag, Bundle extras);

        void onAdShowError(String unitId, String adRequestId, AdError adError, Bundle extras);

        void onAdClick(String unitId, String adRequestId, Bundle extras);

        void onAdClose(String unitId, String adRequestId, Bundle extras);

        void onRewardedVideoCompleted(String unitId, String adRequestId, Bundle extras);
    }
}
