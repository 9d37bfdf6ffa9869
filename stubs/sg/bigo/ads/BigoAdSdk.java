/* Stand-in for the Bigo ad SDK (served by no registry here): consent settings, written to the log (tag BigoAdSdk), and init, which keeps the app's context and answers on the main looper. */
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    private static Context context;

    public interface InitListener {
        void onInitialized();
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        Log.i("BigoAdSdk", option + " consent: " + consent);
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        BigoAdSdk.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }

    /** The context that initialize was given; banner views are made with it. */
    public static Context getContext() {
        return context;
    }
}
