/* Stand-in for the Bigo ad SDK (served by no registry here): the view that shows a native ad's options. */
package sg.bigo.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
