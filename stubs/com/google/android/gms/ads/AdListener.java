package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (an ad service, not served here): the callbacks that
 * the stand-in AdView reports on the main thread.
 */
public abstract class AdListener {
    /**
     * The library's AdListener also has opened, closed, clicked and impression callbacks.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
