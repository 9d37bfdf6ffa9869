/*
 * Stand-in for the BidMachine ad SDK (served by no registry here): a banner view. It loads on the
 * main looper from a request that won its auction, reports its impression once attached to a
 * window and a click when clicked.
 */
package io.bidmachine;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AdView extends View {
    private AdListener listener;
    private AdRequest request;
    private boolean loaded;

    protected AdView(Context context) {
        super(context);
        setBackgroundColor(Color.MAGENTA);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void load(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (request.getAuctionResult() == null) {
                listener.onAdLoadFailed(this, new BMError(4, "request has no bid"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public AuctionResult getAuctionResult() {
        return request == null ? null : request.getAuctionResult();
    }

    public boolean canShow() {
        return loaded && listener != null;
    }

    public void destroy() {
        listener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && loaded) {
            listener.onAdImpression(this);
        }
    }
}
