/* Stand-in for the Bigo ad SDK (served by no registry here): a load request for one banner slot. */
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    private final int width;
    private final int height;

    private BannerAdRequest(String slotId, int width, int height) {
        super(slotId);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private String slotId;
        private int width;
        private int height;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /** The banner's size in dp. */
        public Builder withAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, width, height);
        }
    }
}
