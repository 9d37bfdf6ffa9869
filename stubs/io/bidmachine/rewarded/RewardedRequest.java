/* Stand-in for the BidMachine ad SDK (served by no registry here): a rewarded ad's bid request. */
package io.bidmachine.rewarded;

import io.bidmachine.AdRequest;

public class RewardedRequest extends AdRequest<RewardedRequest> {
    private RewardedRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder<Builder, RewardedRequest> {
        @Override
        public RewardedRequest build() {
            return new RewardedRequest(this);
        }
    }
}
