/* Stand-in for the BidMachine ad SDK (served by no registry here): an ad's callbacks. */
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AdListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(T ad, BMError error);

    void onAdShowFailed(T ad, BMError error);

    void onAdImpression(T ad);

    void onAdClicked(T ad);

    void onAdExpired(T ad);
}
