/* Stand-in for the BidMachine ad SDK (served by no registry here): the banner view. */
package bj;

import android.content.Context;

import io.bidmachine.AdView;

public class e_2 extends AdView {
    public e_2(Context context) {
        super(context);
    }
}
