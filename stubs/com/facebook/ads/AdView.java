package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Audience Network's AdView (an ad service, not served here): a plain blue-grey
 * placeholder banner that reports loaded on the main thread, or, given no placement id, an error
 * with code 1002 (invalid placement).
 */
public class AdView extends FrameLayout implements Ad {
    public static final int INVALID_PLACEMENT = 1002;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fetches nothing, unlike the library's AdView, which loads an ad over the network.
     * It posts either a load or an error to the main looper.
     */
    public void loadAd() {
        mainThread.post(() -> {
            if (placementId == null || placementId.isEmpty()) listener.onError(this, new AdError(INVALID_PLACEMENT));
            else listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        mainThread.removeCallbacksAndMessages(null);
    }
}
