/* Stand-in for the BidMachine ad SDK (served by no registry here): the banner sizes it serves. */
package io.bidmachine;

public enum BannerSize {
    SIZE_320x50, SIZE_728x90
}
