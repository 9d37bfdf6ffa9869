/* Stand-in for the Bigo ad SDK (served by no registry here): an ad's interaction callbacks. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
