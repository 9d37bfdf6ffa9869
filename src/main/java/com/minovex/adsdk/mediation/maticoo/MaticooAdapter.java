/*
 * Connects the Maticoo SDK to the mediation layer for banners. initSdk starts the SDK with the
 * home activity and privacy flags. createBannerAd builds a non-refreshing banner whose listener
 * turns each SDK event into the base class's cache and notify calls. renderBanner places a cached
 * banner into the host container after showBannerAd has taken it from the cache. destroyAd
 * releases banners that are dropped or evicted.
 */
package com.minovex.adsdk.mediation.maticoo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdListener;
import com.maticoo.sdk.ad.banner.BannerAdOptions;
import com.maticoo.sdk.core.InitCallback;
import com.maticoo.sdk.core.MaticooAds;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.IInitListener;
import com.minovex.adsdk.common.Platform;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.HashSet;
import java.util.Map;

import errors.ErrorMapper;

public class MaticooAdapter extends MaticooMediationAdapter {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Only BannerAd instances are destroyed. Null, which destroyCacheAd passes when nothing is
     * cached, fails instanceof and is ignored, as is any other object.
     */
    @Override
    public void destroyAd(Object o) {
        if (o instanceof BannerAd) {
            BannerAd bannerAd = (BannerAd) o;
            bannerAd.destroy();
        }
    }

    /**
     * The listener is attached before loadAd, so events from this load reach it. The returned
     * banner is not loaded yet; it enters the cache only through onBannerAdReady.
     */
    @Override
    public BannerAd createBannerAd(String unitId, String adRequestId, BannerSize bannerSize, Map<String, Object> extra) {

        BannerAdOptions.Builder builder = new BannerAdOptions.Builder(unitId);
        builder.setAutoRefresh(false);
        BannerAd bannerAd = new BannerAd(getApplicationCtx(), builder.build());
        BannerAdListener listener = new BannerAdListener() {
            @Override
            public void onBannerAdClosed(MaticooIds maticooIds) {
                // Closing only defers to the default listener; no mediation notification is sent
                // for it.
                super.onBannerAdClosed(maticooIds);
            }

            @Override
            public void onBannerAdReady(MaticooIds ids, View view) {
                LogUtil.i("ADSDK_MaticooAdapter", "maticoo banner onAdLoaded: " + unitId);
                // cacheLoadedAd stores the banner and reports success only while this unit's load
                // is still running; otherwise it destroys the banner.
                MaticooAdapter.this.cacheLoadedAd(bannerAd, unitId, adRequestId, new Bundle());
            }

            @Override
            public void onBannerAdClicked(MaticooIds ids) {
                LogUtil.i("ADSDK_MaticooAdapter", "matico banner clicked: " + unitId);
                MaticooAdapter.this.notifyAdClick(unitId, adRequestId, new Bundle());
            }

            @Override
            public void onBannerAdFailed(MaticooIds ids, ComponentError error) {
                LogUtil.i("ADSDK_MaticooAdapter", "matico banner load fail: " + unitId);
                // ErrorMapper turns the SDK's ComponentError into the mediation layer's AdError.
                MaticooAdapter.this.notifyLoadError(unitId, adRequestId, ErrorMapper.toAdError(error));
            }

            @Override
            public void onBannerAdShow(MaticooIds ids) {
                LogUtil.i("ADSDK_MaticooAdapter", "matico banner show success: " + unitId);
                // renderBanner reports the same unit with false when the show is requested; this
                // callback reports it with true once the SDK signals the show.
                MaticooAdapter.this.notifyAdShowReceived(unitId, adRequestId, true);
            }

            @Override
            public void onBannerAdShowFailed(MaticooIds ids, ComponentError error) {
                LogUtil.i("ADSDK_MaticooAdapter", "matico banner show fail: " + unitId);
                // The SDK's message is wrapped in an AdShowFail error and sent with an empty
                // Bundle.
                MaticooAdapter.this.notifyShowError(unitId, adRequestId, AdError.AdShowFail.createExtraMsgError(error.getMessage()), new Bundle());
            }
        };

        bannerAd.setAdListener(listener);
        // The network request is reported immediately before loadAd starts it.
        notifyNetworkRequest(unitId, adRequestId);
        bannerAd.loadAd();
        return bannerAd;
    }

    @Override
    public void renderBanner(String unitId, BannerAd bannerAd, ViewGroup viewGroup) {
        // Only the unit id is passed in, so the request id is looked up by unit.
        notifyCallAdShow(unitId, getAdRequestId(unitId), false);
        LogUtil.i("ADSDK_MaticooAdapter", "showBanner: " + unitId);

        bannerAd.setVisibility(View.VISIBLE);
        // A hidden container is made visible, otherwise the banner added below would not be seen.
        if (viewGroup.getVisibility() != View.VISIBLE) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        // Clears any earlier banner or view, so the container holds only this banner.
        viewGroup.removeAllViews();
        // The banner spans the full width, takes its own height and is centered.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
        // A View can have only one parent, and addView throws IllegalStateException if the banner
        // is still attached elsewhere, so it is removed from its old parent first.
        if (bannerAd.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }
        viewGroup.addView(bannerAd, params);
    }

    @Override
    public void initSdk(Application application, String appId, Map<String, Object> map, IInitListener listener) {

        InitConfiguration initConfiguration = new InitConfiguration
                .Builder()
                .appKey(appId)
                .logEnable(LogUtil.isShowLog())
                .build();

        // The SDK init takes an Activity. Without one, the listener gets AdapterInitFail and the
        // SDK is never initialized.
        Activity initActivity = getHomeActivity();

        if (initActivity == null) {
            listener.onError(AdError.AdapterInitFail.createExtraMsgError("activity is null"));
            return;
        }

        // Set before init so the SDK starts with these values. Consent is the user's GDPR choice.
        // Do-not-track is the inverse of the US privacy agreement, so not agreed gives true.
        MaticooAds.setGDPRConsent(UserPrivacyConfig.isGDPRAgreed());
        MaticooAds.setDoNotTrackStatus(!UserPrivacyConfig.isUSPrivacyAgreed());

        // The SDK outcome is forwarded to the mediation listener. Errors are wrapped as
        // AdapterInitFail carrying the SDK message.
        MaticooAds.init(initActivity, initConfiguration, new InitCallback() {

            @Override
            public void onError(ComponentError error) {
                LogUtil.i("ADSDK_MaticooAdapter", "MaticooAdapter init error: " + error.getMessage());
                listener.onError(AdError.AdapterInitFail.createExtraMsgError(error.getMessage()));
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
                LogUtil.i("ADSDK_MaticooAdapter", "MaticooAdapter init success");
            }
        });
    }

    @Override
    public HashSet<String> getAdShowActivitySet() {
        // Fully qualified class names of the SDK's ad activities. A new set is built on each call.
        HashSet<String> set = new HashSet<>();
        set.add("com.maticoo.sdk.core.imp.video.VideoAdActivity2");
        set.add("com.maticoo.sdk.core.imp.interact.InteractAdActivity");
        set.add("com.maticoo.sdk.core.imp.interstitial.InterstitialAdActivity");
        set.add("com.maticoo.sdk.core.imp.interstitial.InterstitialMActivity");
        set.add("com.maticoo.sdk.core.imp.splash.SplashAdActivity");
        return set;
    }

    @Override
    public String getPlatform() {
        return Platform.MATICOO.getName();
    }

    @Override
    public String getPlatformVersion() {
        return "2.0.5.0.64500";
    }


}
