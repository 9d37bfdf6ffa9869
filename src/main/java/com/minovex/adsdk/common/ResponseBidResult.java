package com.minovex.adsdk.common;

/**
 * The outcome of an auction that the host hands to the bidders: the winner and the runner-up, with
 * their eCPMs.
 */
public class ResponseBidResult {
    private final String winPlatform;
    private final double winEcpm;
    private final String secondPlatform;
    private final double secondEcpm;

    public ResponseBidResult(String winPlatform, double winEcpm, String secondPlatform, double secondEcpm) {
        this.winPlatform = winPlatform;
        this.winEcpm = winEcpm;
        this.secondPlatform = secondPlatform;
        this.secondEcpm = secondEcpm;
    }

    public String getWinPlatform() {
        return winPlatform;
    }

    public double getWinEcpm() {
        return winEcpm;
    }

    public String getSecondPlatform() {
        return secondPlatform;
    }

    public double getSecondEcpm() {
        return secondEcpm;
    }
}
