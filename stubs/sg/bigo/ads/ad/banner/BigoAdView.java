/*
 * Stand-in for the Bigo ad SDK (served by no registry here): a banner view. It reports its impression once attached to a
 * window, and a click when clicked.
 */
package sg.bigo.ads.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.Bid;

public class BigoAdView extends View implements Ad {
    /**
     * The bid is a fixed 0.8 in this stub and the ad expires one hour after the view is made,
     * whereas a real SDK ad takes both from its auction.
     */
    private final Bid bid = new Bid(0.8);
    private final long expiresAt = SystemClock.elapsedRealtime() + 60 * 60 * 1000;
    private AdInteractionListener listener;

    public BigoAdView(Context context, int widthDp, int heightDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (widthDp * density));
        setMinimumHeight((int) (heightDp * density));
        setBackgroundColor(Color.CYAN);
        setOnClickListener(v -> listener.onAdClicked());
    }

    @Override
    public Bid getBid() {
        return bid;
    }

    @Override
    public boolean isExpired() {
        return SystemClock.elapsedRealtime() >= expiresAt;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
