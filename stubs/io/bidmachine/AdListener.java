/* Stand-in for the BidMachine ad SDK (served by no registry here): an ad's callbacks. */
package io.bidmachine;

public interface AdListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(T ad, io.a_2 error);

    void onAdShowFailed(T ad, io.a_2 error);

    void onAdImpression(T ad);

    void onAdClicked(T ad);

    void onAdExpired(T ad);
}
