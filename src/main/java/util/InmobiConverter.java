package util;

import android.os.Bundle;
import android.util.Pair;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.util.AdError;

/**
 * Turns InMobi's types into the mediation core's.
 */
public class InmobiConverter {

    /**
     * An error that keeps the InMobi status code and message.
     */
    public static AdError toAdError(InMobiAdRequestStatus status) {
        return new AdError(status.getStatusCode(), status.getMessage());
    }

    /**
     * The meta info's creative id and bid; an empty Bundle for null.
     */
    public static Bundle toBundle(AdMetaInfo adMetaInfo) {
        Bundle bundle = new Bundle();
        if (adMetaInfo != null) {
            bundle.putString("creativeId", adMetaInfo.getCreativeID());
            bundle.putDouble("bid", adMetaInfo.getBid());
        }
        return bundle;
    }

    /**
     * Width and height, in dp.
     */
    public static Pair<Integer, Integer> toBannerSizePair(BannerSize bannerSize) {
        return new Pair<>(bannerSize.getWidth(), bannerSize.getHeight());
    }
}
