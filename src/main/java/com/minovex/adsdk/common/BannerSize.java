package com.minovex.adsdk.common;

/**
 * Banner sizes in dp that the adapters map to their networks' sizes.
 */
public class BannerSize {
    public static final BannerSize PHONE = new BannerSize(320, 50);
    public static final BannerSize TABLET = new BannerSize(728, 90);

    private final int width;
    private final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
