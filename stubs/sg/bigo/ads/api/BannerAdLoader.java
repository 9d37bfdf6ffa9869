/* Stand-in for the Bigo ad SDK (served by no registry here): loads banner ads. */
package sg.bigo.ads.api;

import sg.bigo.ads.BigoAdSdk;

public class BannerAdLoader extends AdLoader<sg.bigo.ads.ad.banner.BigoAdView, BannerAdRequest> {
    private BannerAdLoader(AdLoadListener<sg.bigo.ads.ad.banner.BigoAdView> listener) {
        super(listener);
    }

    /**
     * This stub builds the banner view locally from the context saved by BigoAdSdk.initialize and
     * the request's size, fetching nothing, whereas the real SDK loads an ad from its servers.
     */
    @Override
    protected sg.bigo.ads.ad.banner.BigoAdView create(BannerAdRequest request) {
        return new sg.bigo.ads.ad.banner.BigoAdView(BigoAdSdk.getContext(), request.getWidth(), request.getHeight());
    }

    public static class Builder {
        private AdLoadListener<sg.bigo.ads.ad.banner.BigoAdView> listener;

        public Builder withAdLoadListener(AdLoadListener<sg.bigo.ads.ad.banner.BigoAdView> listener) {
            this.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
