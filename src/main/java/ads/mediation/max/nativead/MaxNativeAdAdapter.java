/*
 * Wrapper that puts a rendered MAX native ad view into a container and, on release, asks the
 * loader that produced the ad to destroy it.
 */
package ads.mediation.max.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ad.config.AdUnit;
import ad.model.BannerAd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeAdAdapter extends BannerAd {
    private final MaxNativeAdView nativeAdView;
    private final MaxNativeAdLoader nativeAdLoader;
    private final MaxAd ad;

    public MaxNativeAdAdapter(
            MaxNativeAdView nativeAdView,
            MaxNativeAdLoader nativeAdLoader,
            MaxAd ad,
            String oid,
            AdUnit adUnit) {
        super(oid, adUnit);
        this.nativeAdView = nativeAdView;
        this.nativeAdLoader = nativeAdLoader;
        this.ad = ad;
    }

    @Override
    protected void releaseResources() {
        // Destruction goes through the loader with the stored ad, not through the view.
        nativeAdLoader.destroy(ad);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // The view is detached from any previous parent first, since adding a view that still has
        // one throws.
        final ViewParent parent = nativeAdView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(nativeAdView);
        }
        // No size is set here, unlike the banner wrapper; addView keeps the view's existing layout
        // params or the container's defaults.
        viewGroup.addView(nativeAdView);
        nativeAdView.setVisibility(View.VISIBLE);
        viewGroup.setVisibility(View.VISIBLE);
    }
}
