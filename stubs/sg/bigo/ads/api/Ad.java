/* Stand-in for the Bigo ad SDK (served by no registry here): what every ad has: a bid, an expiry and interaction callbacks. */
package sg.bigo.ads.api;

public interface Ad {
    Bid getBid();

    boolean isExpired();

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();
}
