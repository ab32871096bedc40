/*
 * Banner-style wrapper around a MAX ad view that attaches it to a container, sizes it by format
 * and starts auto refresh; releasing it destroys the view.
 */
package ads.mediation.max.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ad.config.AdUnit;
import ad.model.BannerAd;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxBannerAdView extends BannerAd {
    private final MaxAdView adView;

    public MaxBannerAdView(MaxAdView adView, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.adView = adView;
    }

    @Override
    protected void releaseResources() {
        adView.destroy();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // A view can have only one parent, so it is detached from any earlier container before
        // being added again.
        final ViewParent parent = adView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        viewGroup.setVisibility(View.VISIBLE);
        final int widthPx;
        final int heightPx;
        // Format 7, which MaxAdapter routes to MrecAdapter, gets a fixed 300x250 dp box; other
        // formats span the container width at a height of 50 dp.
        if (getAdUnit().getFormat() == 7) {
            widthPx = AppLovinSdkUtils.dpToPx(viewGroup.getContext(), 300);
            heightPx = AppLovinSdkUtils.dpToPx(viewGroup.getContext(), 250);
        } else {
            widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
            heightPx = AppLovinSdkUtils.dpToPx(viewGroup.getContext(), 50);
        }
        adView.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
        viewGroup.addView(adView);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }
}
