/* Stand-in for the Bigo ad SDK (served by no registry here): a rewarded video ad, shown from an activity. */
package sg.bigo.ads.api;

import android.app.Activity;

public class RewardVideoAd extends BaseAd {
    public void show(Activity activity) {
        showFullScreen();
    }
}
