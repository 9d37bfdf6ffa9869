/* Stand-in for the Maticoo ad SDK (served by no registry here): a banner's callbacks. */
package com.maticoo.sdk.ad.banner;

import android.view.View;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public abstract class BannerAdListener {
    public void onBannerAdClosed(MaticooIds ids) {
    }

    public abstract void onBannerAdReady(MaticooIds ids, View view);

    public abstract void onBannerAdClicked(MaticooIds ids);

    public abstract void onBannerAdFailed(MaticooIds ids, ComponentError error);

    public abstract void onBannerAdShow(MaticooIds ids);

    public abstract void onBannerAdShowFailed(MaticooIds ids, ComponentError error);
}
