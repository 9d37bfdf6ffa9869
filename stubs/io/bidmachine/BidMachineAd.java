/*
 * Stand-in for the BidMachine ad SDK (served by no registry here): a full-screen ad. It loads on
 * the main looper from a request that won its auction, can show once loaded, and show() reports,
 * on the main looper, impression, the reward (to a rewarded listener) and close.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

@SuppressWarnings("unchecked")
public abstract class BidMachineAd<Self, R extends AdRequest<R>> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener<Self> listener;
    private R request;
    private boolean loaded;
    private boolean shown;

    protected BidMachineAd(Context context) {
    }

    public Self setListener(AdListener<Self> listener) {
        this.listener = listener;
        return (Self) this;
    }

    public Self load(R request) {
        this.request = request;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (request.getAuctionResult() == null) {
                listener.onAdLoadFailed((Self) this, new BMError(4, "request has no bid"));
                return;
            }
            loaded = true;
            listener.onAdLoaded((Self) this);
        });
        return (Self) this;
    }

    public AuctionResult getAuctionResult() {
        return request == null ? null : request.getAuctionResult();
    }

    public boolean canShow() {
        return loaded && !shown && listener != null;
    }

    public void show() {
        boolean canShow = canShow();
        shown = true;
        handler.post(() -> {
            if (!canShow) {
                listener.onAdShowFailed((Self) this, new BMError(5, "ad is not loaded"));
                return;
            }
            listener.onAdImpression((Self) this);
            if (listener instanceof AdRewardedListener) {
                ((AdRewardedListener<Self>) listener).onAdRewarded((Self) this);
            }
            if (listener instanceof AdFullScreenListener) {
                ((AdFullScreenListener<Self>) listener).onAdClosed((Self) this, true);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
