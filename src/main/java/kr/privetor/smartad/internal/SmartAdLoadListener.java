/*
 * Receives the Google ad SDK's load callbacks for one SmartAdBanner and turns them into
 * banner-level outcomes with type 1. On failure it logs the error code, then detaches, destroys
 * and clears the current ad view. After that it either loads the banner's fallback, when the
 * banner's ad type is 1 and a fallback is set, or reports the failure. On success it reports the
 * banner as loaded.
 */
package kr.privetor.smartad.internal;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import kr.privetor.smartad.SmartAdBanner;

public class SmartAdLoadListener extends AdListener {
    public final SmartAdBanner banner;

    public SmartAdLoadListener(SmartAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("SmartAd", "SmartAdBanner : type = Google, error code = " + errorCode);
        if (SmartAdBanner.getAdView(banner) != null) {
            banner.removeView(SmartAdBanner.getAdView(banner));
            SmartAdBanner.getAdView(banner).destroy();
            SmartAdBanner.setAdView(banner, null);
        }
        if (SmartAdBanner.getAdType(banner) == 1 && SmartAdBanner.getFallback(banner) != null) {
            SmartAdBanner.loadFallback(banner);
        } else {
            SmartAdBanner.notifyFailed(banner, 1);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        SmartAdBanner.notifyLoaded(banner, 1);
    }
}
