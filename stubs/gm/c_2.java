/* Stand-in for the BidMachine ad SDK (served by no registry here): the result of an auction. */
package gm;

public class c_2 {
    private final String id;
    private final double price;

    public c_2(String id, double price) {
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
