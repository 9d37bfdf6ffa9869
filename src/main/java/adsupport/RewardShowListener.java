package adsupport;

import sg.bigo.ads.api.RewardAdInteractionListener;

/**
 * What a rewarded video reports while it shows, with the reward; the open event is not needed.
 */
public interface RewardShowListener extends RewardAdInteractionListener {
    @Override
    default void onAdOpened() {
    }
}
