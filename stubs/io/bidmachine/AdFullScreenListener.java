/* Stand-in for the BidMachine ad SDK (served by no registry here): a full-screen ad's close. */
package io.bidmachine;

public interface AdFullScreenListener<T> {
    void onAdClosed(T ad, boolean finished);
}
