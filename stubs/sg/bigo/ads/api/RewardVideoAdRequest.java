/* Stand-in for the Bigo ad SDK (served by no registry here): a load request for one rewarded video slot. */
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends AdRequest {
    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
