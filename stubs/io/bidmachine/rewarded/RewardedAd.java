/* Stand-in for the BidMachine ad SDK (served by no registry here): a rewarded ad. */
package io.bidmachine.rewarded;

import android.content.Context;

import io.bidmachine.BidMachineAd;

public class RewardedAd extends BidMachineAd<RewardedAd, RewardedRequest> {
    public RewardedAd(Context context) {
        super(context);
    }
}
