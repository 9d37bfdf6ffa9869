/*
 * Stand-in for the Maticoo ad SDK (served by no registry here): a banner view. loadAd reports
 * ready on the main looper, or failed for an empty placement id; the banner reports its show once
 * attached to a window, and a click when clicked.
 */
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public class BannerAd extends View {
    private final MaticooIds ids;
    private BannerAdListener listener;

    public BannerAd(Context context, BannerAdOptions options) {
        super(context);
        ids = new MaticooIds(options.getPlacementId());
        setBackgroundColor(Color.BLUE);
        setOnClickListener(v -> listener.onBannerAdClicked(ids));
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(ids.getPlacementId())) {
                listener.onBannerAdFailed(ids, new ComponentError(2, "placement id is empty"));
            } else {
                listener.onBannerAdReady(ids, this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onBannerAdShow(ids);
        }
    }
}
