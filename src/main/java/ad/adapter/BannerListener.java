/*
 * Relays the single result of a MAX banner view load back to its BannerAdapter, detaching itself
 * from the view first and wrapping a loaded view, with the adapter's oid and ad unit, as the ad
 * handed to notifyAdLoaded.
 */
package ad.adapter;

import ads.mediation.max.banner.MaxBannerAdView;
import ad.listener.BaseAdViewListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerListener extends BaseAdViewListener {
    final BannerAdapter adapter;
    final MaxAdView view;

    BannerListener(MaxAdView maxAdView, BannerAdapter bannerAdapter) {
        this.view = maxAdView;
        this.adapter = bannerAdapter;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        super.onAdLoadFailed(adUnitId, maxError);
        this.view.setListener(null);
        // A null error or a null message is reported as an empty string, never as null.
        String errorMessage = "";
        if (maxError != null) {
            String message = maxError.getMessage();
            if (message != null) {
                errorMessage = message;
            }
        }
        this.adapter.notifyError(errorMessage);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        super.onAdLoaded(maxAd);
        this.view.setListener(null);
        this.adapter.notifyAdLoaded(new MaxBannerAdView(this.view, this.adapter.getOid(), this.adapter.getAdUnit()), "MAX");
    }
}
