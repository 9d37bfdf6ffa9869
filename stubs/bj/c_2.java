/* Stand-in for the BidMachine ad SDK (served by no registry here): a banner's bid request. */
package bj;

import io.bidmachine.AdRequest;
import io.bidmachine.BannerSize;

public class c_2 extends AdRequest<c_2> {
    private c_2(c_3 builder) {
        super(builder);
    }

    public static class c_3 extends AdRequest.Builder<c_3, c_2> {
        /** The banner size of the request; the stand-in serves every size alike. */
        public c_3 c(BannerSize size) {
            return this;
        }

        @Override
        public c_2 build() {
            return new c_2(this);
        }
    }
}
