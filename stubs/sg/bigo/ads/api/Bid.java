/* Stand-in for the Bigo ad SDK (served by no registry here): an ad's bid, with its price; it records the win or loss it is told of. */
package sg.bigo.ads.api;

public class Bid {
    private final double price;
    private String notified;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        notified = "win over " + secondBidder + " at " + secondPrice;
    }

    public void notifyLoss(double firstPrice, String firstBidder, int lossReason) {
        notified = "loss to " + firstBidder + " at " + firstPrice + ", reason " + lossReason;
    }

    /** What the bid was told: null, "win over BIDDER at PRICE" or "loss to BIDDER at PRICE, reason N". */
    public String getNotified() {
        return notified;
    }
}
