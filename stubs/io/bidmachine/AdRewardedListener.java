/* Stand-in for the BidMachine ad SDK (served by no registry here): a rewarded ad's reward. */
package io.bidmachine;

public interface AdRewardedListener<T> {
    void onAdRewarded(T ad);
}
