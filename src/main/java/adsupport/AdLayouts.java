package adsupport;

import com.minovex.adsdk.R;

/**
 * The app's layouts for Bigo native ads.
 */
public class AdLayouts {
    public static final int bigo_native_banner_50 = R.layout.bigo_native_banner_50;
    public static final int bigo_native_banner_90 = R.layout.bigo_native_banner_90;
}
