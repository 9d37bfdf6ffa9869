/* Stand-in for the Maticoo ad SDK (served by no registry here): a banner's placement. */
package com.maticoo.sdk.ad.banner;

public class BannerAdOptions {
    private final String placementId;

    private BannerAdOptions(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static class Builder {
        private final String placementId;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(placementId);
        }
    }
}
