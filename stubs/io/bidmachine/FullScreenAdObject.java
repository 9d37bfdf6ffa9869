/* Stand-in for the BidMachine ad SDK (served by no registry here): a type argument of its ads. */
package io.bidmachine;

public class FullScreenAdObject<R> {
}
