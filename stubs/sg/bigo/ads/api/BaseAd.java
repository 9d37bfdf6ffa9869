/*
 * Stand-in for the Bigo ad SDK (served by no registry here): the state that ads share. An ad expires an hour after it loaded;
 * a full-screen ad shows once, reporting impression, the reward (to a reward listener) and close
 * on the main looper.
 */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class BaseAd implements Ad {
    private final Bid bid = new Bid(0.8);
    private final long expiresAt = SystemClock.elapsedRealtime() + 60 * 60 * 1000;
    protected AdInteractionListener listener;
    private boolean shown;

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

    protected void showFullScreen() {
        boolean ready = !shown && !isExpired();
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onAdError(new AdError(1003, "ad is not ready"));
                return;
            }
            listener.onAdImpression();
            if (listener instanceof RewardAdInteractionListener) {
                ((RewardAdInteractionListener) listener).onAdRewarded();
            }
            listener.onAdClosed();
        });
    }
}
