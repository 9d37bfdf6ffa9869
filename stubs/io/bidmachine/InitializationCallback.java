/* Stand-in for the BidMachine ad SDK (served by no registry here): told once init is done. */
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
