/* Stand-in for the Bigo ad SDK (served by no registry here): loads interstitial ads. */
package sg.bigo.ads.api;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    /**
     * Each load with a non-empty slot gets a fresh ad here, with nothing fetched from a server as
     * the real SDK does.
     */
    @Override
    protected InterstitialAd create(InterstitialAdRequest request) {
        return new InterstitialAd();
    }

    public static class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
