/*
 * Connects the BidMachine SDK to the mediation layer for interstitial, rewarded and banner ads, in
 * two stages per ad unit. A bidding method builds a BidMachine request for a unit, keeps it in
 * bidRequests and starts the auction; on success the request object itself goes to
 * handleBidSuccess. A later load method takes a request of the matching type out of
 * biddingResults, creates the SDK ad, keeps it in adObjects and loads it with that request,
 * turning each SDK callback into a notify or handle call. setBiddingResult reports the mediation
 * outcome on the request still held in biddingResults, and destroyAd releases both ads and
 * requests.
 */
package com.minovex.adsdk.mediation.bidmachine;

import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.BaseMinovexAd;
import com.minovex.adsdk.common.IInitListener;
import com.minovex.adsdk.common.Platform;
import com.minovex.adsdk.common.RequestAd;
import com.minovex.adsdk.common.ResponseBidResult;
import com.minovex.adsdk.common.SharedProxy;
import com.minovex.adsdk.common.UserPrivacyConfig;
import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;

import helper.BidMachineHelper;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRewardedListener;
import io.bidmachine.AdView;
import io.bidmachine.BidMachine;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerView;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedRequest;
import io.bidmachine.utils.BMError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BidMachineAdapter extends BidMachineMediationAdapter {

    /**
     * Tag shared by every log line, so all adapter logs can be filtered together.
     */
    private static final String BID_MACHINE_TAG = "ADSDK_BidMachineAdapter";

    /**
     * Auction requests keyed by unit id; each new bidding request destroys and replaces the one
     * before it, so at most one is kept per unit.
     */
    private final Map<String, Object> bidRequests = new HashMap<>();
    /**
     * SDK ad objects keyed by unit id; a failed load removes and destroys its own entry, and
     * interstitial and rewarded loads destroy the previous entry before storing a new one.
     */
    private final Map<String, Object> adObjects = new HashMap<>();

    @Override
    public String getPlatformVersion() {
        // Fixed string reported to the mediation layer; it is not read from the SDK at runtime.
        return "3.5.1.64500";
    }

    @Override
    public String getPlatform() {
        return Platform.BIDMACHINE.getName();
    }

    @Override
    public void initSdk(Application application, String appId, Map<String, Object> configMap, IInitListener listener) {
        if (LogUtil.isShowLog()) {
            LogUtil.i(BID_MACHINE_TAG, "initSdk, appId = " + appId);
        }

        // Logging, test mode and privacy flags are all set before initialize, so they are in place
        // when the SDK starts.
        BidMachine.setLoggingEnabled(BaseMinovexAd.isShowLog());
        BidMachine.setTestMode(BaseMinovexAd.isTestMode());
        BidMachine.setCoppa(false);
        // Consent is passed as the GDPR flag only, with no consent string.
        BidMachine.setConsentConfig(UserPrivacyConfig.isGDPRAgreed(), null);
        BidMachine.setSubjectToGDPR(true);
        BidMachine.setUSPrivacyString(UserPrivacyConfig.getIABUSPrivacyString());
        // The US privacy string is also saved under the IAB key name in the default shared
        // storage, where SDKs following the IAB US Privacy spec read it.
        SharedProxy.getDefaultSharedProxy(application).setString("IABUSPrivacy_String", UserPrivacyConfig.getIABUSPrivacyString());
        // listener.onSuccess runs from BidMachine's completion callback, which can come after
        // initSdk has returned, so callers must wait for it.
        BidMachine.initialize(application, appId, () -> {
            listener.onSuccess();
            LogUtil.i(BID_MACHINE_TAG, "BidMachine Init Successful");
        });
    }

    @Override
    public HashSet<String> getAdShowActivitySet() {
        // A new set is built on each call, so a caller may change it without affecting later
        // calls.
        HashSet<String> set = new HashSet<>();
        set.add("io.bidmachine.nativead.view.VideoPlayerActivity");
        set.add("io.bidmachine.rendering.ad.fullscreen.FullScreenActivity");
        return set;
    }

    @Override
    public void loadInterstitialAd(final String unitId) {
        // A load needs a finished auction: if biddingResults holds null or a request of another ad
        // type for this unit, the load fails at once with "bid is null" and nothing is created.
        final Object object = biddingResults.get(unitId);
        if (!(object instanceof InterstitialRequest)) {
            notifyLoadError(unitId, getAdRequestId(unitId), AdError.AdLoadFail.createExtraMsgError("bid is null"));
            return;
        }
        // Any earlier ad for the unit is destroyed first; destroyAd ignores null, so a first load
        // passes through.
        destroyAd(adObjects.remove(unitId));
        // Removing the request means each bid feeds exactly one load; a second load without a new
        // auction fails the check above.
        final InterstitialRequest bidRequest = (InterstitialRequest) biddingResults.remove(unitId);

        InterstitialAd ad = new InterstitialAd(getApplicationCtx());
        adObjects.put(unitId, ad);
        // A named local class is needed because one listener must implement both AdListener and
        // AdFullScreenListener; it captures unitId and bidRequest and looks up the request id
        // again on each callback.
        class InterstitialAdListener implements AdListener<InterstitialAd>, AdFullScreenListener<InterstitialAd> {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdLoaded: " + unitId);
                // Extras come from the winning request, so they describe the auction that produced
                // this ad.
                handleAdLoaded(interstitialAd, unitId, getAdRequestId(unitId), BidMachineHelper.getRequestExtras(bidRequest));
            }

            @Override
            public void onAdLoadFailed(@NonNull InterstitialAd interstitialAd, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdLoadFailed: " + unitId);
                // The failed ad is removed and destroyed so adObjects holds only ads that may
                // still be shown.
                destroyAd(adObjects.remove(unitId));
                notifyLoadError(unitId, getAdRequestId(unitId), BidMachineHelper.toAdError(bmError));
            }

            @Override
            public void onAdShowFailed(@NonNull InterstitialAd interstitialAd, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdShowFailed: " + unitId);
                // Show-error extras here come from the ad, while the rewarded and banner paths
                // take them from the BMError.
                notifyShowError(unitId, getAdRequestId(unitId), AdError.AdShowFail, BidMachineHelper.getAdExtras(interstitialAd));
            }

            @Override
            public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdImpression1: " + unitId);
                notifyAdShowReceived(unitId, getAdRequestId(unitId), true, BidMachineHelper.getAdExtras(interstitialAd));
            }

            @Override
            public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdClicked: " + unitId);
                handleAdClick(unitId, getAdRequestId(unitId));
            }

            @Override
            public void onAdExpired(@NonNull InterstitialAd interstitialAd) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdExpired: " + unitId);
                // An expired ad is dropped through destroyCacheAd and then reported as a Timeout
                // load error, so it is treated as failed rather than shown.
                destroyCacheAd(unitId);
                notifyLoadError(unitId, getAdRequestId(unitId), AdError.Timeout);
            }

            @Override
            public void onAdClosed(@NonNull InterstitialAd interstitialAd, boolean finished) {
                LogUtil.i(BID_MACHINE_TAG, "InterstitialAd onAdClosed: " + unitId);
                // The finished flag is not passed on; close always carries an empty bundle.
                notifyAdClose(unitId, getAdRequestId(unitId), new Bundle());
            }

        }
        ad.setListener(new InterstitialAdListener());
        // The network request event is sent before load, so it precedes any callback the load can
        // trigger.
        notifyNetworkRequest(unitId, getAdRequestId(unitId));
        ad.load(bidRequest);
    }

    @Override
    public void loadInterstitialBiddingRequest(final String unitId) {
        LogUtil.i(BID_MACHINE_TAG, "doLoadInterstitialBiddingRequest: " + unitId);
        // An unfinished earlier request for the unit is destroyed through the AdRequest branch of
        // destroyAd.
        destroyAd(bidRequests.remove(unitId));
        InterstitialRequest request = new InterstitialRequest.Builder().setPlacementId(unitId).setListener(new AdRequest.AdRequestListener<InterstitialRequest>() {
            @Override
            public void onRequestFailed(@NonNull InterstitialRequest request, @NonNull BMError bmError) {
                // A failed auction drops its request so a later load finds no stale entry from it.
                destroyAd(bidRequests.remove(unitId));
                notifyBiddingFail(unitId, getAdRequestId(unitId), BidMachineHelper.toBiddingError(bmError));
            }

            // Expiry of the auction request itself is not acted on.
            @Override
            public void onRequestExpired(@NonNull InterstitialRequest request) {
            }

            @Override
            public void onRequestSuccess(@NonNull InterstitialRequest request, @NonNull AuctionResult bmAuctionResult) {
                // The request object is passed on as the bid, because the load later requires an
                // InterstitialRequest for this unit.
                handleBidSuccess(request, unitId, getAdRequestId(unitId), BidMachineHelper.getRequestExtras(request));
            }
        }).build();

        // The request is stored before request() starts, so the failure callback can find and
        // destroy it.
        bidRequests.put(unitId, request);
        notifyBiddingRequest(unitId, getAdRequestId(unitId));
        request.request(getApplicationCtx());
    }

    @Override
    public void loadBannerAd(final String unitId, final String bid) {
        // Banner loads use the caller's bid string as the request id in every callback instead of
        // looking one up by unit.
        final Object object = biddingResults.get(unitId);
        if (!(object instanceof BannerRequest)) {
            notifyLoadError(unitId, bid, AdError.AdLoadFail.createExtraMsgError("bid is null"));
            return;
        }

        // The bid is consumed here, so each banner auction feeds one load.
        final BannerRequest bidRequest = (BannerRequest) biddingResults.remove(unitId);
        AdView ad = new BannerView(getApplicationCtx());
        adObjects.put(unitId, ad);
        // An anonymous listener is enough since a banner only needs AdListener callbacks.
        ad.setListener(new AdListener<BannerView>() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {
                LogUtil.i(BID_MACHINE_TAG, "Banner onAdLoaded: " + unitId);
                handleAdLoaded(bannerView, unitId, bid, BidMachineHelper.getRequestExtras(bidRequest));
            }

            @Override
            public void onAdLoadFailed(@NonNull BannerView bannerView, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "Banner onAdLoaded: " + unitId);
                destroyAd(adObjects.remove(unitId));
                notifyLoadError(unitId, bid, BidMachineHelper.toAdError(bmError));
            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdImpression: " + unitId);
                notifyAdShowReceived(unitId, bid, true, BidMachineHelper.getAdExtras(bannerView));
            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdClicked: " + unitId);
                handleAdClick(unitId, bid);
            }

            @Override
            public void onAdShowFailed(@NonNull BannerView bannerView, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdShowFailed: " + unitId);
                // Extras are taken from the converted BMError rather than from the banner.
                notifyShowError(unitId, bid, AdError.AdShowFail, BidMachineHelper.toAdError(bmError).getExtraBundle());
            }

            // Banner expiry is not acted on.
            @Override
            public void onAdExpired(@NonNull BannerView bannerView) {

            }
        });
        // The network request event is sent before load, as in the other ad types.
        notifyNetworkRequest(unitId, bid);
        ad.load(bidRequest);
    }

    @Override
    public void loadRewardedAd(final String unitId) {
        final Object object = biddingResults.get(unitId);
        if (!(object instanceof RewardedRequest)) {
            notifyLoadError(unitId, getAdRequestId(unitId), AdError.AdLoadFail.createExtraMsgError("bid is null"));
            return;
        }
        // Any earlier rewarded ad for the unit is destroyed before the new one replaces it.
        destroyAd(adObjects.remove(unitId));
        final RewardedRequest bidRequest = (RewardedRequest) biddingResults.remove(unitId);
        RewardedAd ad = new RewardedAd(getApplicationCtx());
        adObjects.put(unitId, ad);
        // The listener implements three interfaces, so it also receives the reward callback.
        class RewardedAdListener implements AdListener<RewardedAd>, AdFullScreenListener<RewardedAd>, AdRewardedListener<RewardedAd> {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdLoaded: " + unitId);
                handleAdLoaded(rewardedAd, unitId, getAdRequestId(unitId), BidMachineHelper.getRequestExtras(bidRequest));
            }

            @Override
            public void onAdLoadFailed(@NonNull RewardedAd rewardedAd, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdLoadFailed: " + unitId);
                // The failed ad is removed and destroyed so it cannot be shown later.
                destroyAd(adObjects.remove(unitId));
                notifyLoadError(unitId, getAdRequestId(unitId), BidMachineHelper.toAdError(bmError));
            }

            @Override
            public void onAdShowFailed(@NonNull RewardedAd rewardedAd, @NonNull BMError bmError) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdShowFailed: " + unitId);
                notifyShowError(unitId, getAdRequestId(unitId), AdError.AdShowFail, BidMachineHelper.toAdError(bmError).getExtraBundle());
            }

            @Override
            public void onAdImpression(@NonNull RewardedAd rewardedAd) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdImpression: " + unitId);
                notifyAdShowReceived(unitId, getAdRequestId(unitId), true, BidMachineHelper.getAdExtras(rewardedAd));
            }

            @Override
            public void onAdClicked(@NonNull RewardedAd rewardedAd) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdClicked: " + unitId);
                handleAdClick(unitId, getAdRequestId(unitId));
            }

            @Override
            public void onAdExpired(@NonNull RewardedAd rewardedAd) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdExpired: " + unitId);
                // Expiry is handled as for interstitials: the cached ad is dropped and a Timeout
                // load error is reported.
                destroyCacheAd(unitId);
                notifyLoadError(unitId, getAdRequestId(unitId), AdError.Timeout);
            }

            @Override
            public void onAdRewarded(@NonNull RewardedAd rewardedAd) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdExpired: " + unitId);
                // The reward is reported as its own event, separately from close, with an empty
                // bundle.
                notifyRewardedVideoCompleted(unitId, getAdRequestId(unitId), new Bundle());
            }

            @Override
            public void onAdClosed(@NonNull RewardedAd rewardedAd, boolean finished) {
                LogUtil.i(BID_MACHINE_TAG, "AdRewarded onAdClosed: " + unitId);
                notifyAdClose(unitId, getAdRequestId(unitId), new Bundle());
            }
        }
        ad.setListener(new RewardedAdListener());
        notifyNetworkRequest(unitId, getAdRequestId(unitId));
        ad.load(bidRequest);
    }

    @Override
    public void loadRewardBiddingRequest(String unitId) {
        LogUtil.i(BID_MACHINE_TAG, "doLoadRewardBiddingRequest: " + unitId);
        // An earlier request for the unit is destroyed before being replaced.
        destroyAd(bidRequests.remove(unitId));
        RewardedRequest request = new RewardedRequest.Builder().setPlacementId(unitId).setListener(new AdRequest.AdRequestListener<RewardedRequest>() {
            @Override
            public void onRequestFailed(@NonNull RewardedRequest request, @NonNull BMError bmError) {
                destroyAd(bidRequests.remove(unitId));
                notifyBiddingFail(unitId, getAdRequestId(unitId), BidMachineHelper.toBiddingError(bmError));
            }

            @Override
            public void onRequestExpired(@NonNull RewardedRequest request) {

            }

            @Override
            public void onRequestSuccess(@NonNull RewardedRequest request, @NonNull AuctionResult bmAuctionResult) {
                // The request object becomes the bid that loadRewardedAd later requires as a
                // RewardedRequest.
                handleBidSuccess(request, unitId, getAdRequestId(unitId), BidMachineHelper.getRequestExtras(request));
            }

        }).build();

        // Stored before request() starts so the failure callback can remove it.
        bidRequests.put(unitId, request);
        notifyBiddingRequest(unitId, getAdRequestId(unitId));
        request.request(getApplicationCtx());
    }

    @Override
    public void loadBannerBiddingRequest(final RequestAd requestAd, BannerSize size) {
        // Unit id and request id come from the RequestAd here, while the other bidding methods
        // look the request id up by unit.
        final String unitId = requestAd.getUnitId();
        final String reqId = requestAd.getAdRequestId();
        LogUtil.i(BID_MACHINE_TAG, "doLoadBannerBiddingRequest: " + unitId);
        destroyAd(bidRequests.remove(unitId));
        BannerRequest request = new BannerRequest.Builder()
                .setPlacementId(unitId)
                .setSize(BidMachineHelper.toBannerSize(size))
                .setListener(new AdRequest.AdRequestListener<BannerRequest>() {
                    @Override
                    public void onRequestFailed(@NonNull BannerRequest request, @NonNull BMError bmError) {
                        // Failed banner auction requests are removed and destroyed as in the other
                        // bidding paths.
                        destroyAd(bidRequests.remove(unitId));
                        notifyBiddingFail(unitId, reqId, BidMachineHelper.toBiddingError(bmError));
                    }

                    @Override
                    public void onRequestExpired(@NonNull BannerRequest request) {

                    }

                    @Override
                    public void onRequestSuccess(@NonNull BannerRequest request, @NonNull AuctionResult bmAuctionResult) {
                        handleBidSuccess(request, unitId, reqId, BidMachineHelper.getRequestExtras(request));
                    }

                }).build();

        // Stored before the auction starts so failure can find it.
        bidRequests.put(unitId, request);
        notifyBiddingRequest(unitId, reqId);
        request.request(getApplicationCtx());

    }

    @Override
    public void showInterstitialAd(String unitId, InterstitialAd interstitial) {
        if (LogUtil.isShowLog()) {
            LogUtil.i(BID_MACHINE_TAG, "doShowInterstitialBiddingAd: " + unitId);
        }
        // show() is only requested here; the actual impression is reported later by
        // onAdImpression.
        interstitial.show();
        notifyCallAdShow(unitId, getAdRequestId(unitId), false);
    }

    @Override
    public void showRewardedAd(String unitId, RewardedAd rewarded) {
        if (LogUtil.isShowLog()) {
            LogUtil.i(BID_MACHINE_TAG, "doShowRewardBiddingAd: " + unitId);
        }
        rewarded.show();
        // As for interstitials, the show call is reported right after show(), before any
        // impression.
        notifyCallAdShow(unitId, getAdRequestId(unitId), false);
    }

    @Override
    public void showBannerAd(String unitId, BannerView adView, ViewGroup bannerContainer) {
        // Both the banner and its container are forced visible, since a container hidden earlier
        // would keep the banner off screen.
        adView.setVisibility(View.VISIBLE);
        if (bannerContainer.getVisibility() != View.VISIBLE) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
        // Clearing the container leaves the new banner as its only child.
        bannerContainer.removeAllViews();
        // Full width, content height, with the banner centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // addView throws IllegalStateException if the view still has a parent, so it is removed
        // from the old parent first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The banner is added with the layout set above, then the show call is reported.
        bannerContainer.addView(adView, params);
        notifyCallAdShow(unitId, getAdRequestId(unitId), false);
    }

    @Override
    public void destroyAd(Object object) {
        // Accepts objects from adObjects or bidRequests: the first chain destroys ad types, the
        // separate AdRequest check destroys requests, and null or other types are ignored.
        if (object != null) {
            if (object instanceof InterstitialAd) {
                ((InterstitialAd) object).destroy();
            } else if (object instanceof RewardedAd) {
                ((RewardedAd) object).destroy();
            } else if (object instanceof BannerView) {
                ((BannerView) object).destroy();
            }
            if (object instanceof AdRequest) {
                ((AdRequest) object).destroy();
            }
        }
    }

    @Override
    public boolean canShowAd(Object object) {
        // Only the three SDK ad types are asked; any other object, including null, counts as
        // showable.
        if (object instanceof InterstitialAd) {
            return ((InterstitialAd) object).canShow();
        } else if (object instanceof RewardedAd) {
            return ((RewardedAd) object).canShow();
        } else if (object instanceof BannerView) {
            return ((BannerView) object).canShow();
        }
        return true;
    }

    @Override
    public void setBiddingResult(String adUnitId, boolean result, ResponseBidResult responseBidResult) {
        // Any Throwable in reporting is caught and dropped, so reporting never interrupts the
        // caller.
        try {
            // Only units in mRunningSet get a result, and the request is read from biddingResults
            // without removal; once a load has consumed the bid, nothing is reported.
            if (mRunningSet.contains(adUnitId)) {
                Object object = biddingResults.get(adUnitId);
                if (object instanceof AdRequest) {
                    // A win calls notifyMediationWin; a loss passes the winning platform and its
                    // eCPM to notifyMediationLoss.
                    if (result) {
                        ((AdRequest) object).notifyMediationWin();
                    } else {
                        ((AdRequest) object).notifyMediationLoss(responseBidResult.getWinPlatform(), responseBidResult.getWinEcpm());
                    }
                    // The log line also reads the winner fields, on wins as well as losses.
                    if (LogUtil.isShowLog()) {
                        LogUtil.i(BID_MACHINE_TAG, "setBiddingResult：adUnitId：" + adUnitId + " result：" + result + " Platform：" + responseBidResult.getWinPlatform() +
                                " ecpm：" + responseBidResult.getWinEcpm());
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }

}
