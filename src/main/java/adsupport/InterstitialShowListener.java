package adsupport;

import sg.bigo.ads.api.AdInteractionListener;

/**
 * What an interstitial reports while it shows; the open event is not needed.
 */
public interface InterstitialShowListener extends AdInteractionListener {
    @Override
    default void onAdOpened() {
    }
}
