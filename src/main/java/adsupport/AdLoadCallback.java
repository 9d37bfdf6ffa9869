package adsupport;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;

/**
 * The result of a load through BigoAdLoader.
 */
public interface AdLoadCallback {
    void onLoaded(Ad ad);

    void onLoadFailed(AdError adError);
}
