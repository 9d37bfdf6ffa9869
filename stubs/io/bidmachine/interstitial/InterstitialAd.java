/* Stand-in for the BidMachine ad SDK (served by no registry here): an interstitial ad. */
package io.bidmachine.interstitial;

import android.content.Context;

import io.bidmachine.BidMachineAd;

public class InterstitialAd extends BidMachineAd<InterstitialAd, InterstitialRequest> {
    public InterstitialAd(Context context) {
        super(context);
    }
}
