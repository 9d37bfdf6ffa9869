/* Stand-in for the BidMachine ad SDK (served by no registry here): an interstitial ad. */
package sj;

import android.content.Context;

import io.bidmachine.BidMachineAd;
import io.bidmachine.FullScreenAdObject;

public class a_2 extends BidMachineAd<a_2, c_2, FullScreenAdObject<c_2>, gm.b_2, vn.j_2, Object> {
    public a_2(Context context) {
        super(context);
    }
}
