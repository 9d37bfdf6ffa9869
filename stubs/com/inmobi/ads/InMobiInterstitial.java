/*
 * Stand-in for the InMobi ad SDK (served by no registry here): an interstitial, also used for
 * rewarded ads. load() reports success on the main looper and makes it ready; show() reports, on the
 * main looper, display, impression, the reward (heard only by a rewarded ad's listener) and
 * dismissal, or a display failure when it is not ready.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdMetaInfo metaInfo;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            metaInfo = new AdMetaInfo("creative-" + placementId, 1.0);
            listener.onAdLoadSucceeded(this, metaInfo);
        });
    }

    public boolean isReady() {
        return metaInfo != null;
    }

    public void show() {
        AdMetaInfo shown = metaInfo;
        metaInfo = null;
        handler.post(() -> {
            if (shown == null) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdDisplayed(this, shown);
            listener.onAdImpression(this);
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
