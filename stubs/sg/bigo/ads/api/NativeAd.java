/*
 * Stand-in for the Bigo ad SDK (served by no registry here): a native ad. Once its views are registered it reports its
 * impression when the ad view is attached to a window, and a click on any clickable view.
 */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends BaseAd {
    private final String slotId;

    public NativeAd(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDescription() {
        return "Sponsored. ";
    }

    public String getCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
    }
}
