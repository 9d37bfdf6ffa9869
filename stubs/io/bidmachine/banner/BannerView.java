/* Stand-in for the BidMachine ad SDK (served by no registry here): the banner view. */
package io.bidmachine.banner;

import android.content.Context;

import io.bidmachine.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
