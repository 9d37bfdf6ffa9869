/* Stand-in for the Bigo ad SDK (served by no registry here): a load request for one interstitial slot. */
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    private InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
