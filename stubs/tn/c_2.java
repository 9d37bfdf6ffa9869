/* Stand-in for the BidMachine ad SDK (served by no registry here): a rewarded ad's bid request. */
package tn;

import io.bidmachine.AdRequest;

public class c_2 extends AdRequest<c_2> {
    private c_2(b_2 builder) {
        super(builder);
    }

    public static class b_2 extends AdRequest.Builder<b_2, c_2> {
        @Override
        public c_2 build() {
            return new c_2(this);
        }
    }
}
