/* Stand-in for the BidMachine ad SDK (served by no registry here): an interstitial's bid request. */
package io.bidmachine.interstitial;

import io.bidmachine.AdRequest;

public class InterstitialRequest extends AdRequest<InterstitialRequest> {
    private InterstitialRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder<Builder, InterstitialRequest> {
        @Override
        public InterstitialRequest build() {
            return new InterstitialRequest(this);
        }
    }
}
