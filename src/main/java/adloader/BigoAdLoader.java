/*
 * Loads Bigo banners, interstitials and rewarded videos, and shows the full-screen ones. Each load
 * builds a new Bigo loader and request, and toListener wires the SDK's result to the caller's
 * AdLoadCallback: onLoaded gets the ad, onLoadFailed gets Bigo's error. The adType given at
 * construction only picks the loader in loadAd, and loadBanner ignores it. showAd decides from the
 * ad's runtime class, not from adType.
 */
package adloader;

import android.app.Activity;

import com.minovex.adsdk.common.BannerSize;

import adsupport.AdLoadCallback;

import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

/**
 * Loads and shows one kind of Bigo ad through the Bigo SDK: banners, interstitials or rewarded
 * videos.
 */
public class BigoAdLoader {
    /**
     * Only loadAd reads this: REWARD picks the rewarded loader, and BANNER and INTER both take the
     * interstitial branch.
     */
    private final BigoAdLoaderFactory.AdType adType;

    /**
     * Package-private, so instances come from BigoAdLoaderFactory.getLoader.
     */
    BigoAdLoader(BigoAdLoaderFactory.AdType adType) {
        this.adType = adType;
    }

    /**
     * T fixes the ad type that each Bigo loader's listener expects, while the callback receives it
     * as a plain Ad.
     */
    private static <T extends Ad> AdLoadListener<T> toListener(AdLoadCallback callback) {
        return new AdLoadListener<T>() {
            @Override
            public void onAdLoaded(T ad) {
                callback.onLoaded(ad);
            }

            @Override
            public void onError(AdError error) {
                callback.onLoadFailed(error);
            }
        };
    }

    public void loadBanner(String unitId, BannerSize bannerSize, AdLoadCallback callback) {
        // The size passes straight through in dp as width and height, so BannerSize.PHONE requests
        // 320 by 50.
        new BannerAdLoader.Builder()
                .withAdLoadListener(BigoAdLoader.<BigoAdView>toListener(callback))
                .build()
                .loadAd(new BannerAdRequest.Builder()
                        .withSlotId(unitId)
                        .withAdSize(bannerSize.getWidth(), bannerSize.getHeight())
                        .build());
    }

    /** Loads an interstitial with the INTER loader, a rewarded video with the REWARD loader. */
    public void loadAd(String unitId, AdLoadCallback callback) {
        // Any type other than REWARD, BANNER included, loads an interstitial.
        if (adType == BigoAdLoaderFactory.AdType.REWARD) {
            new RewardVideoAdLoader.Builder()
                    .withAdLoadListener(BigoAdLoader.<RewardVideoAd>toListener(callback))
                    .build()
                    .loadAd(new RewardVideoAdRequest.Builder().withSlotId(unitId).build());
        } else {
            new InterstitialAdLoader.Builder()
                    .withAdLoadListener(BigoAdLoader.<InterstitialAd>toListener(callback))
                    .build()
                    .loadAd(new InterstitialAdRequest.Builder().withSlotId(unitId).build());
        }
    }

    /** Shows a full-screen ad from the activity; the listener hears what it reports. */
    public void showAd(Activity activity, Ad ad, AdInteractionListener listener) {
        // The listener is set before show so that events raised while showing reach it.
        ad.setAdInteractionListener(listener);
        // The ad must be a RewardVideoAd or an InterstitialAd, because every other ad is cast to
        // InterstitialAd.
        if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).show(activity);
        } else {
            ((InterstitialAd) ad).show(activity);
        }
    }
}
