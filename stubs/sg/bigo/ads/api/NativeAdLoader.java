/* Stand-in for the Bigo ad SDK (served by no registry here): loads native ads. */
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    protected NativeAd create(NativeAdRequest request) {
        return new NativeAd(request.getSlotId());
    }

    public static class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
