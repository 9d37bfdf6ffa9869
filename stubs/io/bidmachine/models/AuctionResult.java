/* Stand-in for the BidMachine ad SDK (served by no registry here): the result of an auction. */
package io.bidmachine.models;

public class AuctionResult {
    private final String id;
    private final double price;

    public AuctionResult(String id, double price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }
}
