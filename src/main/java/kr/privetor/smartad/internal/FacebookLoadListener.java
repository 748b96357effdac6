/*
 * Relays the Facebook banner's result to its SmartAdBanner. On error it removes and destroys that
 * view if it is still set, then either starts the fallback network or reports failure as type 2.
 * On load it reports type 2.
 */
package kr.privetor.smartad.internal;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import kr.privetor.smartad.SmartAdBanner;

public class FacebookLoadListener implements AdListener {
    public final SmartAdBanner banner;

    public FacebookLoadListener(SmartAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("SmartAd", "SmartAdBanner : type = Facebook, error code = " + adError.getErrorCode());
        if (SmartAdBanner.getFacebookAdView(banner) != null) {
            banner.removeView(SmartAdBanner.getFacebookAdView(banner));
            SmartAdBanner.getFacebookAdView(banner).destroy();
            SmartAdBanner.setFacebookAdView(banner, null);
        }
        // Falls back only when Facebook was the first try and fallback is still set. When Facebook
        // was itself the fallback, the failure is reported instead.
        if (SmartAdBanner.getAdType(banner) == 2 && SmartAdBanner.getFallback(banner) != null) {
            SmartAdBanner.loadFallback(banner);
        } else {
            SmartAdBanner.notifyFailed(banner, 2);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        SmartAdBanner.notifyLoaded(banner, 2);
    }
}
