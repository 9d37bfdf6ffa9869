/*
 * Connects the InMobi SDK to the mediation base for banner, interstitial and rewarded ads. initSdk
 * sets consent, do-not-sell and log level, then reports the init result to the listener. Each ad
 * type runs in two steps. The bidding-request step creates an InMobi object, keeps it in
 * requestingAds and calls load(). Its listener stores the AdMetaInfo in metaInfoMap and passes the
 * object to onBiddingLoaded. The later load-ad step gets that object back from the base and
 * promotes it through onAdLoaded, using a bundle rebuilt from metaInfoMap. Banner impressions go
 * through PendingCallbacks, and doShowBannerBiddingAd completes them once the view is attached.
 */
package com.minovex.adsdk.mediation.inmobi;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.compliance.InMobiPrivacyCompliance;
import com.inmobi.sdk.InMobiSdk;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.IInitListener;
import com.minovex.adsdk.common.Platform;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import util.InmobiConverter;

public class InmobiAdapter extends InmobiMediationAdapter {


    /**
     * Latest AdMetaInfo for each unit. Load-success callbacks write it, InmobiBannerListener
     * writes it through metaInfosOf, and the load-ad step reads it because that step receives only
     * the ad object. Impression callbacks remove the entry.
     */
    private final Map<String, AdMetaInfo> metaInfoMap = new HashMap<>();

    // InMobi placement ids are numeric; returns -1 when the id is not a number.
    private long toLongId(String adUnitId) {
        // Example: "1234567890" gives 1234567890, while "abc" or null throws inside parseLong and
        // gives -1. "-5" parses to -5, which callers reject through the same lId < 0 check. "0" is
        // accepted.
        try {
            return Long.parseLong(adUnitId);
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Static accessor that gives InmobiBannerListener, a separate class, the live private map
     * itself, so its puts and removes change this adapter's state directly.
     */
    static Map<String, AdMetaInfo> metaInfosOf(InmobiAdapter adapter) {
        return adapter.metaInfoMap;
    }

    @Override
    public void destroyAd(Object o) {
        // Only banners are destroyed. Interstitial objects and null fall through with no effect,
        // so destroyCacheAd can pass the result of remove() on a missing key.
        if (o instanceof InMobiBanner) {
            InMobiBanner banner = (InMobiBanner) o;
            banner.destroy();
        }
    }

    @Override
    public void doLoadBannerBiddingAd(RequestAd requestAd, Object o) {
        String adUnitId = requestAd.getUnitId();
        String adRequestId = requestAd.getAdRequestId();
        // The network request is reported before the type check, so it is recorded even when no
        // bid object arrived.
        notifyNetworkRequest(adUnitId, adRequestId);
        if (o instanceof InMobiBanner) {
            // On success the bid is moved to loadedAds through onAdLoaded. The extras come from
            // metaInfoMap, not from the listener's bundle.
            onAdLoaded(o, adUnitId, adRequestId, InmobiConverter.toBundle(metaInfoMap.get(adUnitId)));
            return;
        }
        notifyLoadError(adUnitId, adRequestId, AdError.AdLoadFail.createExtraMsgError("ad is null"));
    }

    @Override
    public void doLoadBannerBiddingRequest(RequestAd requestAd, BannerSize bannerSize) {
        String adUnitId = requestAd.getUnitId();
        String adRequestId = requestAd.getAdRequestId();
        LogUtil.i("ADSDK_InmobiAdapter", "doLoadBannerBiddingRequest: " + adUnitId);

        // Example: "abc" gives -1 and is reported as a bidding failure before any SDK object is
        // created, so nothing is put in requestingAds.
        long lId = toLongId(adUnitId);
        if (lId < 0) {
            notifyBiddingFail(adUnitId, adRequestId, AdError.AdLoadBiddingRequestFail.createExtraMsgError("adUnitId not long"));
            return;
        }
        // Any banner still pending for this unit is taken out of requestingAds and destroyed
        // before the new one replaces it. When nothing was pending, remove() gives null and
        // destroyAd does nothing.
        destroyAd(requestingAds.remove(adUnitId));
        InMobiBanner inMobiBanner = new InMobiBanner(getApplicationCtx(), lId);
        // The converter turns BannerSize into a pair whose first and second values are passed to
        // setBannerSize as width and height.
        Pair<Integer, Integer> size = InmobiConverter.toBannerSizePair(bannerSize);
        inMobiBanner.setBannerSize(size.first, size.second);
        // The listener captures this request's ids and banner, so its callbacks report against
        // this exact request even if a newer request for the same unit starts later.
        inMobiBanner.setListener(new InmobiBannerListener(this, adUnitId, inMobiBanner, adRequestId));
        requestingAds.put(adUnitId, inMobiBanner);
        // Auto-refresh is switched off before load(), so this banner object keeps the creative
        // whose load result was reported as the bid.
        inMobiBanner.setEnableAutoRefresh(false);
        inMobiBanner.load();
        // The bidding request is reported only after load() has been started on the stored banner.
        notifyBiddingRequest(adUnitId, adRequestId);
    }

    @Override
    public HashSet<String> getAdShowActivitySet() {
        // Names the activities InMobi ads may open over the app. A new set is built on each call,
        // so callers may change it freely.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("com.inmobi.ads.rendering.InMobiAdActivity");
        hashSet.add("com.google.android.gms.common.api.GoogleApiActivity");
        return hashSet;
    }


    @Override
    public String getPlatform() {
        return Platform.INMOBI.getName();
    }

    @Override
    public String getPlatformVersion() {
        // This is a literal, so it must be changed by hand to match the InMobi SDK that is
        // actually linked.
        return "11.1.1.64500";
    }

    @Override
    public void doLoadInterBiddingAd(String adUnitId, Object o) {
        LogUtil.i("ADSDK_InmobiAdapter", "loadInterBiddingAd: " + adUnitId);
        // Unlike the banner path, the request id is looked up through getAdRequestId on each use
        // instead of being read from a RequestAd.
        notifyNetworkRequest(adUnitId, getAdRequestId(adUnitId));
        if (o instanceof InMobiInterstitial) {
            // Rewarded and interstitial bids are both InMobiInterstitial objects, and both are
            // promoted the same way through onAdLoaded.
            onAdLoaded(o, adUnitId, getAdRequestId(adUnitId), InmobiConverter.toBundle(metaInfoMap.get(adUnitId)));
            return;
        }
        notifyLoadError(adUnitId, getAdRequestId(adUnitId), AdError.AdLoadFail.createExtraMsgError("ad is null"));
    }

    @Override
    public void doLoadInterBiddingRequest(String adUnitId) {
        LogUtil.i("ADSDK_InmobiAdapter", "doLoadInterstitialAd: " + adUnitId);

        long lId = toLongId(adUnitId);
        if (lId < 0) {
            notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), AdError.AdLoadBiddingRequestFail.createExtraMsgError("adUnitId not long"));
            return;
        }

        // The previous pending interstitial is only dropped from requestingAds. Passing it to
        // destroyAd would have no effect anyway, because destroyAd handles only banners.
        requestingAds.remove(adUnitId);
        InMobiInterstitial inMobiInterstitial = new InMobiInterstitial(getApplicationCtx(), lId, new InterstitialAdEventListener() {
            // One bundle per request, filled on load success and reused for the display-failure
            // and impression reports of this same interstitial.
            private final Bundle extras = new Bundle();

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdDismissed: " + adUnitId);
                // Close events carry a fresh empty bundle, not the load extras.
                notifyAdClose(adUnitId, getAdRequestId(adUnitId), new Bundle());
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdDisplayFailed: " + adUnitId);
                }
                notifyShowError(adUnitId, getAdRequestId(adUnitId), AdError.AdShowFail, extras);
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdClicked: " + adUnitId);
                notifyClick(adUnitId, getAdRequestId(adUnitId));
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdImpression(inMobiInterstitial);
                LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdImpression: " + adUnitId);
                notifyAdShowReceived(adUnitId, getAdRequestId(adUnitId), true, extras);
                // The unit's meta info is removed after the impression, so a later promotion of
                // the same unit reads only what its own load success stored.
                metaInfoMap.remove(adUnitId);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdLoadFailed: " + adUnitId + "  :" + inMobiAdRequestStatus.getMessage());
                // Load failures arrive during the bidding-request step, so they are reported as
                // bidding failures, not load errors.
                notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), InmobiConverter.toAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdLoadSucceeded(inMobiInterstitial, adMetaInfo);
                LogUtil.i("ADSDK_InmobiAdapter", "InterstitialAd onAdLoadSucceeded: " + adUnitId);
                // The meta info is merged into extras for this listener's own reports and also
                // stored in metaInfoMap, because doLoadInterBiddingAd receives only the ad object.
                extras.putAll(InmobiConverter.toBundle(adMetaInfo));
                metaInfoMap.put(adUnitId, adMetaInfo);
                // onBiddingLoaded discards the result if the unit left mRunningSet in the
                // meantime, for example through destroyCacheAd.
                onBiddingLoaded(inMobiInterstitial, adUnitId, getAdRequestId(adUnitId), extras);
            }
        });
        requestingAds.put(adUnitId, inMobiInterstitial);
        inMobiInterstitial.load();
        notifyBiddingRequest(adUnitId, getAdRequestId(adUnitId));
    }


    @Override
    public void initSdk(Application application, String appId, Map<String, Object> map, final IInitListener iInitListener) {
        LogUtil.i("ADSDK_InmobiAdapter", "initSdk, appId = " + appId);

        // If put() throws, the exception is swallowed and init goes on with an empty consent
        // object.
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", UserPrivacyConfig.isGDPRAgreed());
        } catch (Throwable e) {
        }

        // Do-not-sell is the inverse of the US privacy agreement: an agreed user gives false, and
        // a user who has not agreed gives true.
        InMobiPrivacyCompliance.setDoNotSell(!UserPrivacyConfig.isUSPrivacyAgreed());

        // InMobi's own logging follows the SDK-wide log switch, DEBUG when it is on and NONE when
        // it is off.
        InMobiSdk.setLogLevel(BaseMinovexAd.isShowLog() ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.NONE);


        InMobiSdk.init(application, appId, consentObject, error -> {
            // A null error means success. Each callback reaches exactly one of onError or
            // onSuccess, and the failure branch returns before the success call.
            if (error != null) {
                iInitListener.onError(AdError.AdapterInitFail.createExtraMsgError(error.getMessage()));
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "InMobi Init failed -" + error.getMessage());
                }
                return;
            }
            LogUtil.i("ADSDK_InmobiAdapter", "InMobi Init Successful");
            iInitListener.onSuccess();
        });

    }

    @Override
    public void doLoadRewardBiddingAd(String adUnitId, Object o) {
        LogUtil.i("ADSDK_InmobiAdapter", "doLoadRewardBiddingAd: " + adUnitId);
        // The same promotion as the interstitial path. The bid object is an InMobiInterstitial
        // loaded for a rewarded placement.
        notifyNetworkRequest(adUnitId, getAdRequestId(adUnitId));
        if (o instanceof InMobiInterstitial) {
            onAdLoaded(o, adUnitId, getAdRequestId(adUnitId), InmobiConverter.toBundle(metaInfoMap.get(adUnitId)));
            return;
        }
        notifyLoadError(adUnitId, getAdRequestId(adUnitId), AdError.AdLoadFail.createExtraMsgError("ad is null"));
    }

    @Override
    public void doLoadRewardBiddingRequest(String adUnitId) {
        LogUtil.i("ADSDK_InmobiAdapter", "doLoadRewardBiddingRequest: " + adUnitId);

        long lId = toLongId(adUnitId);
        if (lId < 0) {
            notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), AdError.AdLoadBiddingRequestFail.createExtraMsgError("adUnitId not long"));
            return;
        }

        // As in the interstitial path, the previous pending object is dropped from requestingAds
        // without being destroyed.
        requestingAds.remove(adUnitId);
        InMobiInterstitial inMobiInterstitial = new InMobiInterstitial(getApplicationCtx(), lId, new InterstitialAdEventListener() {
            private final Bundle extras = new Bundle();

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdDismissed: " + adUnitId);
                notifyAdClose(adUnitId, getAdRequestId(adUnitId), new Bundle());
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdDisplayFailed: " + adUnitId);
                }
                // Here the display failure sends an empty bundle, whereas the interstitial
                // listener sends its load extras.
                notifyShowError(adUnitId, getAdRequestId(adUnitId), AdError.AdShowFail, new Bundle());
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdImpression: " + adUnitId);
                // The reward is reported through notifyRewardedVideoCompleted with the load
                // extras. This override does not call super.
                notifyRewardedVideoCompleted(adUnitId, getAdRequestId(adUnitId), extras);
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdClicked: " + adUnitId);
                }
                notifyClick(adUnitId, getAdRequestId(adUnitId));
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdImpression(inMobiInterstitial);
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdImpression: " + adUnitId);
                }
                notifyAdShowReceived(adUnitId, getAdRequestId(adUnitId), true, extras);
                // As in the interstitial path, the meta info is removed once the impression has
                // been reported.
                metaInfoMap.remove(adUnitId);
            }


            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                if (LogUtil.isShowLog()) {
                    LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdLoadFailed: " + adUnitId);
                }
                notifyBiddingFail(adUnitId, getAdRequestId(adUnitId), InmobiConverter.toAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdLoadSucceeded(inMobiInterstitial, adMetaInfo);
                LogUtil.i("ADSDK_InmobiAdapter", "Reward onAdLoadSucceeded: " + adUnitId);
                extras.putAll(InmobiConverter.toBundle(adMetaInfo));
                metaInfoMap.put(adUnitId, adMetaInfo);
                // onBiddingLoaded gets a second bundle built from the same meta info rather than
                // the extras object, so later changes to extras do not reach it.
                onBiddingLoaded(inMobiInterstitial, adUnitId, getAdRequestId(adUnitId), InmobiConverter.toBundle(adMetaInfo));
            }
        });
        requestingAds.put(adUnitId, inMobiInterstitial);
        inMobiInterstitial.load();
        notifyBiddingRequest(adUnitId, getAdRequestId(adUnitId));
    }


    @Override
    public boolean isAdReady(Object o) {
        // Interstitials and rewarded ads ask the SDK whether they are ready. Any other object,
        // banners included, counts as ready.
        if (o instanceof InMobiInterstitial) {
            return ((InMobiInterstitial) o).isReady();
        }
        return true;
    }


    @Override
    public void doShowBannerBiddingAd(String adUnitId, InMobiBanner cacheObj, ViewGroup container) {
        LogUtil.i("ADSDK_InmobiAdapter", "doShowBannerBiddingAd: " + adUnitId);
        // Both the banner and its container are made visible before attaching, so a container
        // hidden by an earlier show becomes visible again.
        cacheObj.setVisibility(View.VISIBLE);
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        // The container is emptied so that only this banner shows in it. The layout params fill
        // the width, wrap the height and center the banner.
        container.removeAllViews();
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        // A View can have only one parent, and addView throws if the banner is still attached, so
        // it is removed from its old parent first.
        if (cacheObj.getParent() instanceof ViewGroup) {
            ((ViewGroup) cacheObj.getParent()).removeView(cacheObj);
        }
        container.addView(cacheObj, adParams);
        // After the banner is in the container, the show call is reported and
        // PendingCallbacks.complete is called for the unit. InmobiBannerListener registers its
        // impression report under that same unit id.
        notifyCallAdShow(adUnitId, getAdRequestId(adUnitId), false);
        PendingCallbacks.complete(adUnitId);
    }


    @Override
    public void doShowInterstitialBiddingAd(String adUnitId, InMobiInterstitial cacheObj) {
        LogUtil.i("ADSDK_InmobiAdapter", "doShowInterstitialBiddingAd: " + adUnitId);
        // show() starts the full-screen ad. Impression, click, dismiss and display-failure events
        // then come through the listener given when the object was created.
        cacheObj.show();
        notifyCallAdShow(adUnitId, getAdRequestId(adUnitId), false);
    }

    @Override
    public void doShowRewardBiddingAd(String adUnitId, InMobiInterstitial cacheObj) {
        LogUtil.i("ADSDK_InmobiAdapter", "doShowRewardBiddingAd: " + adUnitId);
        // Same as the interstitial show. The reward arrives later through onRewardsUnlocked on the
        // listener created in doLoadRewardBiddingRequest.
        cacheObj.show();
        notifyCallAdShow(adUnitId, getAdRequestId(adUnitId), false);
    }


}
