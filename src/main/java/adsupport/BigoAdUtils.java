package adsupport;

import android.os.Bundle;

import com.minovex.adsdk.common.util.AdError;

import sg.bigo.ads.api.Ad;

/**
 * Turns Bigo's types into the mediation core's.
 */
public class BigoAdUtils {

    /** A load error that keeps the Bigo error's code and message. */
    public static AdError toLoadError(sg.bigo.ads.api.AdError error) {
        return new AdError(error.getCode(), error.getMessage());
    }

    /** A bidding error, keeping the Bigo error's code and message as well. */
    public static AdError toBiddingError(sg.bigo.ads.api.AdError error) {
        return toLoadError(error);
    }

    /** The price of the ad's bid; empty when it has none. */
    public static Bundle toAdExtras(Ad ad) {
        Bundle bundle = new Bundle();
        if (ad.getBid() != null) {
            bundle.putDouble("price", ad.getBid().getPrice());
        }
        return bundle;
    }

    /** The show error's code and message. */
    public static Bundle toShowErrorMessage(sg.bigo.ads.api.AdError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", error.getCode());
        bundle.putString("message", error.getMessage());
        return bundle;
    }
}
