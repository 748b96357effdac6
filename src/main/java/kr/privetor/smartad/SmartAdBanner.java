/*
 * Hosts one ad view at a time and drives a single fallback. loadAd records both ids and which
 * network comes second, and load builds that network's view and starts it. Load results come back
 * through listener objects that hold this banner. Those listeners use the static accessors to
 * reach the private fields: they tear down a failed view, call loadFallback, and report the
 * outcome. loadFallback clears fallback, so each loadAd tries at most two networks.
 */
package kr.privetor.smartad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kr.privetor.smartad.internal.AdHelper;
import kr.privetor.smartad.internal.FacebookLoadListener;
import kr.privetor.smartad.internal.SmartAdLoadListener;

/**
 * Banner area that shows one ad network's banner and falls back to the other when it fails.
 * Network types: 1 = Google, 2 = Facebook.
 */
public class SmartAdBanner extends FrameLayout {
    /**
     * type is the network whose banner loaded, or the one that failed last after any fallback.
     */
    public interface OnSmartAdBannerListener {
        void onBannerLoaded(int type);

        void onBannerFailed(int type);
    }

    private OnSmartAdBannerListener listener;
    private AdView adView;
    private com.facebook.ads.AdView facebookAdView;
    /**
     * This is the network of the view started last. FacebookLoadListener compares it to 2 to tell
     * a first-try failure from a fallback failure.
     */
    private int adType;
    /**
     * This holds the network to try after the first one fails. It becomes null once loadFallback
     * has used it, which stops a second fallback.
     */
    private Integer fallback;
    private String publisherId, placementId;

    public SmartAdBanner(Context context) {
        super(context);
    }

    public SmartAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSmartAdBannerListener(OnSmartAdBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Variant 2 loads Facebook's banner first with Google's as its fallback; any other variant
     * loads Google's first with Facebook's as its fallback. The type is the banner kind the host
     * asks for; both networks are given their standard banner.
     */
    public void loadAd(int type, int variant, String publisherId, String placementId) {
        this.publisherId = publisherId;
        this.placementId = placementId;
        // For example, variant 2 gives load(2) with fallback 1. Variants 0, 1 or 3 give load(1)
        // with fallback 2.
        fallback = variant == 2 ? 1 : 2;
        load(variant == 2 ? 2 : 1);
    }

    private void load(int network) {
        adType = network;
        if (network == 1) {
            // Each load adds a new child view without removing an earlier one. For this reason
            // FacebookLoadListener removes and destroys the failed view before calling
            // loadFallback.
            adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(publisherId);
            adView.setAdListener(new SmartAdLoadListener(this));
            addView(adView);
            // The result arrives later through SmartAdLoadListener, which is given this banner.
            adView.loadAd(AdHelper.buildAdRequest());
        } else {
            facebookAdView = new com.facebook.ads.AdView(getContext(), placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            facebookAdView.setAdListener(new FacebookLoadListener(this));
            addView(facebookAdView);
            facebookAdView.loadAd();
        }
    }

    /**
     * Views are removed first, then each existing ad view is destroyed and its reference dropped,
     * so a repeated call does nothing more. The listener and fallback are kept.
     */
    public void destroy() {
        removeAllViews();
        if (adView != null) adView.destroy();
        if (facebookAdView != null) facebookAdView.destroy();
        adView = null;
        facebookAdView = null;
    }

    public static AdView getAdView(SmartAdBanner banner) {
        return banner.adView;
    }

    public static void setAdView(SmartAdBanner banner, AdView adView) {
        banner.adView = adView;
    }

    public static com.facebook.ads.AdView getFacebookAdView(SmartAdBanner banner) {
        return banner.facebookAdView;
    }

    public static void setFacebookAdView(SmartAdBanner banner, com.facebook.ads.AdView adView) {
        banner.facebookAdView = adView;
    }

    public static int getAdType(SmartAdBanner banner) {
        return banner.adType;
    }

    public static Integer getFallback(SmartAdBanner banner) {
        return banner.fallback;
    }

    public static void loadFallback(SmartAdBanner banner) {
        // This unboxes fallback, so callers must check getFallback for null first, as
        // FacebookLoadListener does. Clearing fallback before load means a failure of the fallback
        // network is reported rather than retried.
        int network = banner.fallback;
        banner.fallback = null;
        banner.load(network);
    }

    /**
     * Without a listener, the result is dropped.
     */
    public static void notifyLoaded(SmartAdBanner banner, int type) {
        if (banner.listener != null) banner.listener.onBannerLoaded(type);
    }

    public static void notifyFailed(SmartAdBanner banner, int type) {
        if (banner.listener != null) banner.listener.onBannerFailed(type);
    }
}
