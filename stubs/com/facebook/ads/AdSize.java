package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdSize (an ad service, not served here): a banner's height in dp.
 */
public final class AdSize {
    /**
     * This stub keeps only a height, while the library's size also has a width.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
