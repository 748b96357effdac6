package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdListener (an ad service, not served here).
 */
public interface AdListener {
    /**
     * The library's listener also has click and impression callbacks.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
