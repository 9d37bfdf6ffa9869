package adsupport;

import com.minovex.adsdk.R;

/**
 * The ids of the views in the Bigo native ad layouts.
 */
public class AdViewIds {
    public static final int adMediaView = R.id.adMediaView;
    public static final int adIconImg = R.id.adIconImg;
    public static final int adChoicesContainer = R.id.adChoicesContainer;
    public static final int adTitleTv = R.id.adTitleTv;
    public static final int adDescTv = R.id.adDescTv;
    public static final int adBtn = R.id.adBtn;
}
