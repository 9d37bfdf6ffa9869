package helper;

import android.os.Bundle;

import com.minovex.adsdk.common.BannerSize;
import com.minovex.adsdk.common.util.AdError;

import io.bidmachine.AdRequest;
import io.bidmachine.AdView;
import io.bidmachine.BidMachineAd;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * Turns BidMachine's types into the mediation core's.
 */
public class BidMachineHelper {

    private static Bundle toBundle(AuctionResult auctionResult) {
        Bundle bundle = new Bundle();
        if (auctionResult != null) {
            bundle.putString("id", auctionResult.getId());
            bundle.putDouble("price", auctionResult.getPrice());
        }
        return bundle;
    }

    /** The auction result of the request: its id and price. */
    public static Bundle getRequestExtras(AdRequest<?> request) {
        return toBundle(request.getAuctionResult());
    }

    /** The auction result behind a full-screen ad. */
    public static Bundle getAdExtras(BidMachineAd<?, ?> ad) {
        return toBundle(ad.getAuctionResult());
    }

    /** The auction result behind a banner. */
    public static Bundle getAdExtras(AdView ad) {
        return toBundle(ad.getAuctionResult());
    }

    /** An error that keeps the BidMachine error's code and message. */
    public static AdError toAdError(BMError error) {
        return new AdError(error.getCode(), error.getMessage());
    }

    /** A bidding error, keeping the BidMachine error's code and message as well. */
    public static AdError toBiddingError(BMError error) {
        return toAdError(error);
    }

    /** Tablet banners are 728x90, all others 320x50. */
    public static io.bidmachine.BannerSize toBannerSize(BannerSize bannerSize) {
        return bannerSize.getWidth() >= 728 ? io.bidmachine.BannerSize.SIZE_728x90 : io.bidmachine.BannerSize.SIZE_320x50;
    }
}
