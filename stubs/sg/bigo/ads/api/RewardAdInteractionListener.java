/* Stand-in for the Bigo ad SDK (served by no registry here): a rewarded ad's callbacks, with the reward. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
