package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' AdView (an ad service, not served here): a plain grey placeholder
 * banner that reports loaded on the main thread, or, given no ad unit id, a failure with error
 * code 1 (invalid request).
 */
public class AdView extends FrameLayout {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request and fetches nothing, unlike the library's AdView, which loads
     * an ad over the network. The result is posted to the main looper.
     */
    public void loadAd(AdRequest request) {
        mainThread.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            else listener.onAdLoaded();
        });
    }

    public void destroy() {
        mainThread.removeCallbacksAndMessages(null);
    }
}
