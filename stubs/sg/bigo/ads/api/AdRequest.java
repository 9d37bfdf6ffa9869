/* Stand-in for the Bigo ad SDK (served by no registry here): a load request for one slot. */
package sg.bigo.ads.api;

public abstract class AdRequest {
    private final String slotId;

    protected AdRequest(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
