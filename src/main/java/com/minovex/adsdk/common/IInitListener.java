package com.minovex.adsdk.common;

import com.minovex.adsdk.common.util.AdError;

/**
 * Hears the result of an adapter's init: onSuccess once the network's SDK is ready, or onError
 * with the reason.
 */
public interface IInitListener {
    void onSuccess();

    void onError(AdError adError);
}
