/*
 * Adapts the sg.bigo.ads SDK to the mediation base class. It sets consent, starts the SDK, loads
 * and shows banner, interstitial, rewarded-video and native ads, and turns the SDK's load, show
 * and interaction callbacks into the base class's notify and handle calls. Banner, interstitial
 * and rewarded ads each have a waterfall path and a bidding path. Both paths share private load
 * and present helpers, and a boolean chooses between load and bidding notifications and whether
 * impressions carry ad extras. Later, setBiddingResult reads the ad kept in the shared loadedAds
 * map to report the auction's win or loss to the SDK.
 */
package com.minovex.adsdk.mediation.bigo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.IInitListener;
import com.minovex.adsdk.common.Platform;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.ResponseBidResult;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.DeviceUtil;
import com.minovex.adsdk.common.util.LogUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import adsupport.AdLayouts;
import adsupport.AdLoadCallback;
import adsupport.AdViewIds;
import adsupport.BigoAdUtils;
import adsupport.InterstitialShowListener;
import adsupport.RewardShowListener;

import adloader.BigoAdLoader;
import adloader.BigoAdLoaderFactory;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.RewardVideoAd;

public class BigoAdapter extends BigoMediationAdapter {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public String getPlatformVersion() {
        return "5.7.0.64500";
    }

    @Override
    public String getPlatform() {
        return Platform.BIGO.getName();
    }

    /**
     * Only objects of the SDK's Ad type can expire. Any other object, including null, is reported
     * valid.
     */
    @Override
    public boolean isAdValid(Object ad) {
        if (ad instanceof Ad) {
            return !((Ad) ad).isExpired();
        }
        return true;
    }

    /**
     * Each type check runs on its own rather than in an else chain, so an object that matches more
     * than one of these SDK types is destroyed through each matching type.
     */
    @Override
    public void destroyAd(Object ad) {
        if(ad == null) {
            return;
        }

        if (ad instanceof BigoAdView) {
            ((BigoAdView) ad).destroy();
        }

        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).destroy();
        }

        if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).destroy();
        }

        if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }

    }

    /**
     * The init listener is called only from the SDK's completion callback, so onSuccess is
     * reported after initialization finishes. No failure callback is wired here. The SDK's debug
     * flag follows the base class's log setting.
     */
    @Override
    public void initSdk(Application application, String appId, Map<String, Object> extraMap, IInitListener sdkInitListener) {
        AdConfig adConfig = new AdConfig.Builder().setAppId(appId).setDebug(BaseMinovexAd.isShowLog()).build();
        // Consent is set before initialize is called. COPPA and LGPD are always passed as true,
        // and GDPR and CCPA follow UserPrivacyConfig.
        BigoAdSdk.setUserConsent(application, ConsentOptions.GDPR, UserPrivacyConfig.isGDPRAgreed());
        BigoAdSdk.setUserConsent(application, ConsentOptions.CCPA, UserPrivacyConfig.isUSPrivacyAgreed());
        BigoAdSdk.setUserConsent(application, ConsentOptions.COPPA, true);
        BigoAdSdk.setUserConsent(application, ConsentOptions.LGPD, true);
        // onSuccess runs before the success log, so the log line appears after the listener has
        // returned.
        BigoAdSdk.initialize(application, adConfig, () -> {
            sdkInitListener.onSuccess();
            LogUtil.i("ADSDK_BigoAdapter", "Bigo Init Successful");
        });
    }

    /**
     * Builds a new set on each call, holding the fully qualified names of ten activities from the
     * SDK's packages.
     */
    @Override
    public HashSet<String> getAdShowActivitySet() {
        HashSet<String> activitySet = new HashSet<>();
        activitySet.add("sg.bigo.ads.ad.splash.AdSplashActivity");
        activitySet.add("sg.bigo.ads.ad.splash.LandscapeAdSplashActivity");
        activitySet.add("sg.bigo.ads.controller.form.AdFormActivity");
        activitySet.add("sg.bigo.ads.api.AdActivity");
        activitySet.add("sg.bigo.ads.api.PopupAdActivity");
        activitySet.add("sg.bigo.ads.api.LandingStyleableActivity");
        activitySet.add("sg.bigo.ads.api.LandscapeAdActivity");
        activitySet.add("sg.bigo.ads.api.CompanionAdActivity");
        activitySet.add("sg.bigo.ads.api.LandscapeCompanionAdActivity");
        activitySet.add("sg.bigo.ads.core.mraid.MraidVideoActivity");
        return activitySet;
    }

    /**
     * Waterfall banner load. The network request is reported before the loader starts, so it comes
     * ahead of any load result from the callback.
     */
    @Override
    public void loadBanner(RequestAd requestAd, BannerSize bannerSize, Map<String, Object> extraMap) {
        String adUnitId = requestAd.getUnitId();
        notifyNetworkRequest(adUnitId, requestAd.getAdRequestId());
        BigoAdLoader adLoader = BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.BANNER);
        loadBannerAd(adLoader, adUnitId, requestAd.getAdRequestId(), bannerSize, false);
    }

    /**
     * Shared by the waterfall and bidding banner loads. The bidding flag is captured by the
     * callback and chooses, on both success and failure, between bidding and load notifications.
     */
    private void loadBannerAd(BigoAdLoader adLoader, String adUnitId, String requestId, BannerSize bannerSize,  boolean bidding) {
        adLoader.loadBanner(adUnitId, bannerSize, new AdLoadCallback() {
            @Override
            public void onLoadFailed(AdError adError) {
                // A failed bidding load is reported as a bidding failure, not a load error, and
                // nothing is logged.
                if(bidding) {
                    notifyBiddingFail(adUnitId, requestId,
                            BigoAdUtils.toBiddingError(adError));
                } else {
                    if(LogUtil.isShowLog()) {
                        LogUtil.i("ADSDK_BigoAdapter", "InterstitialAd onAdLoadFailed: " + adUnitId);
                    }
                    notifyLoadError(adUnitId, requestId, BigoAdUtils.toLoadError(adError));
                }
            }

            @Override
            public void onLoaded(Ad ad) {
                // The bidding path hands the ad on with its extras and does no type check. Its
                // interaction listener is attached later, in showBannerBidding.
                if(bidding) {
                    handleBiddingSuccess(ad, adUnitId, requestId,
                            BigoAdUtils.toAdExtras(ad));
                }else {
                    if(LogUtil.isShowLog()) {
                        LogUtil.i("ADSDK_BigoAdapter", "banner onAdLoaded: " + adUnitId);
                    }
                    if(ad instanceof BigoAdView) {
                        // The interaction listener is attached before handleAdLoaded so that
                        // clicks and impressions after the load are reported. The bidding path
                        // attaches one in showBannerBidding.
                        setBannerInteractionListener((BigoAdView) ad, adUnitId, requestId, bidding);
                        handleAdLoaded(ad, adUnitId, requestId, new Bundle());
                    } else {
                        // Loaded objects that are not banner views are refused here, so showBanner
                        // always gets a BigoAdView on the waterfall path.
                        notifyLoadError(adUnitId, requestId, com.minovex.adsdk.common.util.AdError.AdLoadFail.createExtraMsgError("internal error"));
                    }
                }
            }
        });
    }

    /**
     * The load starts before notifyBiddingRequest runs. If the loader calls back synchronously,
     * its result is reported ahead of the bidding request.
     */
    @Override
    public void loadBannerBidding(RequestAd requestAd, BannerSize bannerSize) {
        BigoAdLoader adLoader = BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.BANNER);
        loadBannerAd(adLoader, requestAd.getUnitId(), requestAd.getAdRequestId(), bannerSize, true);
        notifyBiddingRequest(requestAd.getUnitId(), requestAd.getAdRequestId());
    }

    /**
     * Reports a banner that was already obtained elsewhere as loaded under this request. A network
     * request is reported first, and null becomes a load error, so each call produces one outcome.
     */
    @Override
    public void notifyBannerLoaded(RequestAd requestAd, Ad adObj) {
        String adUnitId = requestAd.getUnitId();
        String requestId = requestAd.getAdRequestId();
        notifyNetworkRequest(adUnitId, requestId);
        if(adObj == null) {
            notifyLoadError(adUnitId, requestId, com.minovex.adsdk.common.util.AdError.AdLoadFail.createExtraMsgError("ad is null"));
            return;
        }
        // Unlike the waterfall load, the ad's extras are passed with the loaded event.
        handleAdLoaded(adObj, adUnitId, requestId, BigoAdUtils.toAdExtras(adObj));
    }

    /**
     * The waterfall banner already had its interaction listener set at load time, so this only
     * attaches the view.
     */
    @Override
    public void showBanner(String adUnitId, BigoAdView bannerObj, ViewGroup containerView) {
        LogUtil.i("ADSDK_BigoAdapter", "showBanner: " + adUnitId);
        attachBannerView(adUnitId, bannerObj, containerView, false);
    }

    @Override
    public void showBannerBidding(String adUnitId, BigoAdView bannerView, ViewGroup containerView) {
        LogUtil.i("ADSDK_BigoAdapter", "doShowBannerBiddingAd: " + adUnitId);
        // The request id is looked up by unit id at show time, and impressions from this listener
        // report the banner's extras.
        setBannerInteractionListener(bannerView, adUnitId, getAdRequestId(adUnitId), true);
        attachBannerView(adUnitId, bannerView, containerView, true);
    }

    /**
     * Shows the banner full width, wrap height and centred. A View can have only one parent, and
     * addView throws IllegalStateException otherwise, so the banner is first removed from its
     * previous parent.
     */
    private void attachBannerView(String adUnitId, BigoAdView bannerObj, ViewGroup parentView, boolean biddingStatus) {
        bannerObj.setVisibility(View.VISIBLE);
        if (parentView.getVisibility() != View.VISIBLE) {
            parentView.setVisibility(View.VISIBLE);
        }
        // Clearing the container first leaves the banner as its only child, so a repeated show
        // does not stack views.
        parentView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (bannerObj.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerObj.getParent()).removeView(bannerObj);
        }
        parentView.addView(bannerObj, params);
        // The show call is reported once the view is attached. Impressions are reported
        // separately, when the SDK calls onAdImpression.
        notifyCallAdShow(adUnitId, getAdRequestId(adUnitId), false);
    }

    /**
     * Binds the banner's SDK callbacks to this adapter's unit and request ids. Errors become
     * AdShowFail show errors, clicks go to handleAdClick, and opened and closed events are
     * ignored.
     */
    public void  setBannerInteractionListener(BigoAdView adView, String adUnitId, String requestId, boolean biddingStatus) {
        adView.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdError(AdError adError) {
                LogUtil.i("ADSDK_BigoAdapter", "onAdError: " + adUnitId);
                BigoAdapter.this.notifyShowError(adUnitId, requestId, com.minovex.adsdk.common.util.AdError.AdShowFail, BigoAdUtils.toShowErrorMessage(adError));
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                LogUtil.i("ADSDK_BigoAdapter", "onAdClicked: " + adUnitId);
                handleAdClick(adUnitId, requestId);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
                LogUtil.i("ADSDK_BigoAdapter", "onAdImpression: " + adUnitId);
                // Bidding banners report the extras read from the view at impression time, and
                // waterfall banners use the overload without extras.
                if (biddingStatus) {
                    notifyAdShowReceived(adUnitId, requestId, true, BigoAdUtils.toAdExtras(adView));
                } else {
                    notifyAdShowReceived(adUnitId, requestId, true);
                }
            }
        });
    }

    /**
     * The request id is looked up by unit id, so it must already be registered for this unit when
     * the load starts.
     */
    @Override
    public void loadInterstitial(String adUnitID) {
        notifyNetworkRequest(adUnitID, getAdRequestId(adUnitID));
        LogUtil.i("ADSDK_BigoAdapter", "doLoadInterstitialAd: " + adUnitID);
        loadAdForUnit(BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.INTER), adUnitID, false);
    }

    /**
     * Shared by the interstitial and rewarded loads in both modes, with the loader choosing the
     * format. Every request id in the callback is looked up again by unit id when the callback
     * runs, not when the load started.
     */
    private void loadAdForUnit(BigoAdLoader adLoader, String adUnitID, boolean biddingStatus) {
        adLoader.loadAd(adUnitID, new AdLoadCallback() {
            @Override
            public void onLoadFailed(AdError adError) {
                if (biddingStatus) {
                    LogUtil.i("ADSDK_BigoAdapter", "onBiddingRequest fail: " + adUnitID);
                    notifyBiddingFail(adUnitID, getAdRequestId(adUnitID),
                            BigoAdUtils.toBiddingError(adError));
                } else {
                    LogUtil.i("ADSDK_BigoAdapter", "onAdLoadFailed: " + adUnitID);
                    notifyLoadError(adUnitID, getAdRequestId(adUnitID), BigoAdUtils.toLoadError(adError));
                }
            }

            @Override
            public void onLoaded(Ad ad) {
                // Bidding success passes the ad's extras. A waterfall load passes an empty Bundle.
                if (biddingStatus) {
                    LogUtil.i("ADSDK_BigoAdapter", "onBiddingRequest suc: " + adUnitID);
                    handleBiddingSuccess(ad, adUnitID, getAdRequestId(adUnitID),
                            BigoAdUtils.toAdExtras(ad));
                } else {
                    LogUtil.i("ADSDK_BigoAdapter", " onAdLoaded: " + adUnitID);
                    handleAdLoaded(ad, adUnitID, getAdRequestId(adUnitID), new Bundle());
                }
            }
        });
    }

    @Override
    public void showInterstitial(String adUnitID, InterstitialAd ad) {
        LogUtil.i("ADSDK_BigoAdapter", "doShowInterstitialAd: " + adUnitID);
        presentInterstitial(adUnitID, ad, false);
    }

    @Override
    public void showInterstitialBidding(String adUnitID, InterstitialAd ad) {
        LogUtil.i("ADSDK_BigoAdapter", "doShowInterstitialAd: " + adUnitID);
        presentInterstitial(adUnitID, ad, true);
    }

    /**
     * Shared by both interstitial show paths. Without a current activity the show fails at once
     * with an error that names the unit but no request id, and nothing reaches the SDK.
     */
    private void presentInterstitial(String adUnitID, InterstitialAd ad, boolean biddingStatus) {
        Activity ac = getHomeActivity();
        if (ac == null) {
            notifyShowError(adUnitID, com.minovex.adsdk.common.util.AdError.AdShowFail.createExtraMsgError("home activity is null"));
            return;
        }
        BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.INTER).showAd(ac, ad, new InterstitialShowListener() {
            // The extras are read once, when the listener is created before showAd runs, and the
            // bidding impression reuses them.
            final Bundle extras = BigoAdUtils.toAdExtras(ad);

            @Override
            public void onAdClicked() {
                handleAdClick(adUnitID, getAdRequestId(adUnitID));
            }

            @Override
            public void onAdClosed() {
                // Close is reported with an empty Bundle in both modes.
                notifyAdClose(adUnitID, getAdRequestId(adUnitID), new Bundle());
            }

            @Override
            public void onAdError(AdError adError) {
                notifyShowError(adUnitID, getAdRequestId(adUnitID), com.minovex.adsdk.common.util.AdError.AdShowFail,
                        BigoAdUtils.toShowErrorMessage(adError));
            }

            @Override
            public void onAdImpression() {
                if (biddingStatus) {
                    notifyAdShowReceived(adUnitID, getAdRequestId(adUnitID), true, extras);
                } else {
                    notifyAdShowReceived(adUnitID, getAdRequestId(adUnitID), true);
                }
            }
        });
        // This runs after showAd returns, whatever the SDK reports through the listener, so the
        // show call is reported even if onAdError fires.
        notifyCallAdShow(adUnitID, getAdRequestId(adUnitID), false);
    }

    /**
     * Same flow as loadInterstitial, but it uses the reward loader, and here the log line comes
     * before the network request.
     */
    @Override
    public void loadRewardAd(String adUnitID) {
        LogUtil.i("ADSDK_BigoAdapter", "doLoadReward: " + adUnitID);
        notifyNetworkRequest(adUnitID, getAdRequestId(adUnitID));
        loadAdForUnit(BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.REWARD), adUnitID, false);
    }

    /**
     * Starts the load before reporting the bidding request, like the rewarded bidding load below.
     * Neither of these paths reports a network request.
     */
    @Override
    public void loadInterstitialBidding(String uid) {
        LogUtil.i("ADSDK_BigoAdapter", "doLoadInterstitialBiddingRequest: " + uid);
        loadAdForUnit(BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.INTER), uid, true);
        notifyBiddingRequest(uid, getAdRequestId(uid));
    }

    @Override
    public void loadRewardBidding(String uid) {
        LogUtil.i("ADSDK_BigoAdapter", "doLoadReward bidding: " + uid);
        loadAdForUnit(BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.REWARD), uid, true);
        notifyBiddingRequest(uid, getAdRequestId(uid));
    }

    /**
     * Native ads are loaded directly through the SDK's NativeAdLoader rather than through the
     * loader factory, and there is no bidding variant.
     */
    @Override
    public void loadNativeAd(RequestAd requestAd) {
        String adUnitId = requestAd.getUnitId();
        String requestId = requestAd.getAdRequestId();
        // The network request and the load callbacks use the id looked up by unit id, while the
        // interaction listener gets the requestId read from requestAd.
        notifyNetworkRequest(adUnitId, getAdRequestId(adUnitId));
        NativeAdRequest nativeAdRequest = new NativeAdRequest.Builder()
                .withSlotId(adUnitId)
                .build();
        new NativeAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<NativeAd>() {
                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        // The interaction listener is attached before the load is reported, so
                        // events that follow the load reach this adapter.
                        bindNativeAdInteraction(nativeAd, adUnitId, requestId);
                        BigoAdapter.this.handleAdLoaded(nativeAd, adUnitId, getAdRequestId(adUnitId), new Bundle());
                    }

                    @Override
                    public void onError(AdError adError) {
                        notifyLoadError(adUnitId, getAdRequestId(adUnitId),
                                BigoAdUtils.toLoadError(adError));
                    }
                })
                .build()
                .loadAd(nativeAdRequest);
    }

    /**
     * Clicks go to notifyAdClick with an empty Bundle instead of handleAdClick. Impressions report
     * without extras, and opened and closed events are ignored.
     */
    private void bindNativeAdInteraction(NativeAd nativeAd, String adUnitId, String requestId) {
        nativeAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdError(AdError adError) {
                BigoAdapter.this.notifyShowError(adUnitId, requestId, com.minovex.adsdk.common.util.AdError.AdShowFail, BigoAdUtils.toShowErrorMessage(adError));
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                BigoAdapter.this.notifyAdClick(adUnitId, requestId, new Bundle());
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdImpression() {
                BigoAdapter.this.notifyAdShowReceived(adUnitId, requestId, true);
            }
        });
    }

    /**
     * Takes a rewarded ad that was already obtained, for example from bidding, and reports it as
     * loaded with its extras. Null becomes a load error after the network request has been
     * reported.
     */
    @Override
    public void loadRewardWithAd(String adUnitID, Ad ad) {
        notifyNetworkRequest(adUnitID, getAdRequestId(adUnitID));
        if (ad == null) {
            notifyLoadError(adUnitID, getAdRequestId(adUnitID), com.minovex.adsdk.common.util.AdError.AdLoadFail.createExtraMsgError("ad is null"));
        } else {
            handleAdLoaded(ad, adUnitID, getAdRequestId(adUnitID), BigoAdUtils.toAdExtras(ad));
        }
    }

    /**
     * Same contract as loadRewardWithAd, applied to interstitials.
     */
    @Override
    public void loadInterstitialWithAd(String adUnitID, Ad ad) {
        LogUtil.i("ADSDK_BigoAdapter", "loadInterBiddingAd: " + adUnitID);
        notifyNetworkRequest(adUnitID, getAdRequestId(adUnitID));
        if (ad == null) {
            notifyLoadError(adUnitID, getAdRequestId(adUnitID), com.minovex.adsdk.common.util.AdError.AdLoadFail.createExtraMsgError("ad is null"));
        } else {
            handleAdLoaded(ad, adUnitID, getAdRequestId(adUnitID), BigoAdUtils.toAdExtras(ad));
        }
    }

    @Override
    public void showRewardAd(String adUnitID, RewardVideoAd rewardVideoAd) {
        LogUtil.i("ADSDK_BigoAdapter", "doShowRewardAd: " + adUnitID);
        presentRewardVideo(adUnitID, rewardVideoAd, false);
    }

    @Override
    public void showRewardBidding(String adUnitID, RewardVideoAd rewardVideoAd) {
        LogUtil.i("ADSDK_BigoAdapter", "doShowRewardBiddingAd: " + adUnitID);
        presentRewardVideo(adUnitID, rewardVideoAd, true);
    }

    /**
     * Mirrors presentInterstitial, with onAdRewarded added. It needs the current activity, reads
     * the extras once, and reports the show call after showAd returns.
     */
    private void presentRewardVideo(String adUnitID, RewardVideoAd rewardVideoAd, boolean biddingStatus) {
        Activity ac = getHomeActivity();
        if (ac == null) {
            notifyShowError(adUnitID, com.minovex.adsdk.common.util.AdError.AdShowFail.createExtraMsgError("home activity is null"));
            return;
        }
        BigoAdLoaderFactory.getLoader(BigoAdLoaderFactory.AdType.REWARD).showAd(ac, rewardVideoAd, new RewardShowListener() {
            final Bundle extras = BigoAdUtils.toAdExtras(rewardVideoAd);

            @Override
            public void onAdClicked() {
                handleAdClick(adUnitID, getAdRequestId(adUnitID));
            }

            @Override
            public void onAdClosed() {
                notifyAdClose(adUnitID, getAdRequestId(adUnitID), new Bundle());
            }

            @Override
            public void onAdError(AdError adError) {
                notifyShowError(adUnitID, getAdRequestId(adUnitID), com.minovex.adsdk.common.util.AdError.AdShowFail,
                        BigoAdUtils.toShowErrorMessage(adError));
            }

            @Override
            public void onAdImpression() {
                if (biddingStatus) {
                    notifyAdShowReceived(adUnitID, getAdRequestId(adUnitID), true, extras);
                } else {
                    notifyAdShowReceived(adUnitID, getAdRequestId(adUnitID), true);
                }
            }

            @Override
            public void onAdRewarded() {
                // The reward completion is reported with an empty Bundle, separate from the close
                // event, and both modes handle it the same way.
                notifyRewardedVideoCompleted(adUnitID, getAdRequestId(adUnitID), new Bundle());
            }
        });
        notifyCallAdShow(adUnitID, getAdRequestId(adUnitID), false);
    }

    /**
     * Inflates a native layout, fills in the title, description and call-to-action text, registers
     * the views with the SDK, and replaces the container's contents with the ad.
     */
    @Override
    public void showNativeAd(String adUnitID, NativeAd nativeAd, ViewGroup viewGroup, int layoutId) {
        // -100 selects the default native layout for the device type
        if (layoutId == -100) {
            if (DeviceUtil.isTabletDevice(getApplicationCtx())) {
                layoutId = AdLayouts.bigo_native_banner_90;
            } else {
                layoutId = AdLayouts.bigo_native_banner_50;
            }
        }
        LayoutInflater inflate = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the container with attachToRoot false gives the inflated root the container's
        // layout params without adding it. It is cast to RelativeLayout, so any layout passed in
        // must have that root.
        RelativeLayout adView = (RelativeLayout) inflate.inflate(layoutId, viewGroup, false);
        // Every view id looked up here must exist in the chosen layout. A missing one returns
        // null, and the calls that follow fail.
        MediaView mediaView = adView.findViewById(AdViewIds.adMediaView);
        ImageView iconImageView = adView.findViewById(AdViewIds.adIconImg);
        AdOptionsView adChoicesContainer = adView.findViewById(AdViewIds.adChoicesContainer);
        adChoicesContainer.setVisibility(View.VISIBLE);
        TextView textTitle = adView.findViewById(AdViewIds.adTitleTv);
        textTitle.setTag(2);
        textTitle.setText(nativeAd.getTitle());
        TextView textDescription = adView.findViewById(AdViewIds.adDescTv);
        textDescription.setTag(6);
        textDescription.setText(nativeAd.getDescription());
        Button callToAction = adView.findViewById(AdViewIds.adBtn);
        callToAction.setTag(7);
        callToAction.setText(nativeAd.getCallToAction());
        // The media view, icon and options view are passed separately, and the title, description
        // and button are given as the clickable views.
        nativeAd.registerViewForInteraction(adView, mediaView, iconImageView, adChoicesContainer, Arrays.asList(textTitle, textDescription, callToAction));
        // The container is cleared only after registration, so an earlier ad view in it is
        // replaced by this one.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
        notifyCallAdShow(adUnitID, getAdRequestId(adUnitID), false);
    }

    /**
     * Reports an auction outcome to the SDK for the ad stored under this unit. Nothing happens
     * when no ad is stored or the ad has no bid object.
     */
    @Override
    public void setBiddingResult(String adUnitId, boolean result, ResponseBidResult bidResult) {
        try {
            Object ad = BigoMediationAdapter.loadedAds.get(adUnitId);
            if (ad != null && ((Ad) ad).getBid() != null) {
                // On a win, the SDK is given the second-highest eCPM and platform. On a loss, it
                // gets the winner's eCPM and platform along with the constant 101.
                if (result) {
                    ((Ad) ad).getBid().notifyWin(bidResult.getSecondEcpm(), bidResult.getSecondPlatform());
                } else {
                    // A losing unit is removed from mRunningSet before the loss is reported, while
                    // a win leaves the set unchanged.
                    mRunningSet.remove(adUnitId);
                    ((Ad) ad).getBid().notifyLoss(bidResult.getWinEcpm(), bidResult.getWinPlatform(), 101);
                }

                LogUtil.i("ADSDK_BigoAdapter", "setBiddingResult：adUnitId：" + adUnitId + " result：" + result
                        + " WinPlatform：" + bidResult.getWinPlatform() + " WinEcpm：" + bidResult.getWinEcpm()
                        + " SecondPlatform: " + bidResult.getSecondPlatform() + " SecondEcpm: " + bidResult.getSecondEcpm());
            }
        } catch (Throwable e) {

        }
    }
}
