/*
 * Stand-in for the BidMachine ad SDK (served by no registry here): a bid request for one
 * placement. request() answers on the main looper with an auction result, or fails for an empty
 * placement id; it records the mediation win or loss that it is told of.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import java.util.UUID;

public abstract class AdRequest<R extends AdRequest<R>> {
    private final String placementId;
    private AdRequestListener<R> listener;
    private AuctionResult auctionResult;
    private String mediationResult;

    protected AdRequest(Builder<?, R> builder) {
        placementId = builder.placementId;
        listener = builder.listener;
    }

    public interface AdRequestListener<T> {
        void onRequestSuccess(T request, AuctionResult auctionResult);

        void onRequestFailed(T request, BMError error);

        void onRequestExpired(T request);
    }

    @SuppressWarnings("unchecked")
    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onRequestFailed((R) this, new BMError(3, "placement id is empty"));
                return;
            }
            auctionResult = new AuctionResult(UUID.randomUUID().toString(), 1.2);
            listener.onRequestSuccess((R) this, auctionResult);
        });
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public void notifyMediationWin() {
        mediationResult = "win";
    }

    public void notifyMediationLoss(String winnerNetwork, double winnerEcpm) {
        mediationResult = "loss to " + winnerNetwork + " at " + winnerEcpm;
    }

    /** What the request was told of the mediation: null, "win" or "loss to NETWORK at ECPM". */
    public String getMediationResult() {
        return mediationResult;
    }

    public void destroy() {
        listener = null;
    }

    public abstract static class Builder<B extends Builder<B, R>, R extends AdRequest<R>> {
        private String placementId;
        private AdRequestListener<R> listener;

        @SuppressWarnings("unchecked")
        public B setPlacementId(String placementId) {
            this.placementId = placementId;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(AdRequestListener<R> listener) {
            this.listener = listener;
            return (B) this;
        }

        public abstract R build();
    }
}
