/* Stand-in for the BidMachine ad SDK (served by no registry here): a banner's bid request. */
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.BannerSize;

public class BannerRequest extends AdRequest<BannerRequest> {
    private BannerRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder<Builder, BannerRequest> {
        /** The banner size of the request; the stand-in serves every size alike. */
        public Builder setSize(BannerSize size) {
            return this;
        }

        @Override
        public BannerRequest build() {
            return new BannerRequest(this);
        }
    }
}
