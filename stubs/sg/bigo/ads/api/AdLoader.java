/* Stand-in for the Bigo ad SDK (served by no registry here): loads ads of one kind on the main looper; an empty slot id fails. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AdLoader<T extends Ad, R extends AdRequest> {
    private final AdLoadListener<T> listener;

    protected AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    protected abstract T create(R request);

    public void loadAd(R request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.getSlotId())) {
                listener.onError(new AdError(1001, "slot id is empty"));
            } else {
                listener.onAdLoaded(create(request));
            }
        });
    }
}
