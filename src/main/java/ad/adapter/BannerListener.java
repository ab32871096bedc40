package ad.adapter;

import ads.mediation.max.banner.MaxBannerAdView;
import ad.listener.BaseAdViewListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerListener extends BaseAdViewListener {
    final BannerAdapter adapter;
    final MaxAdView view;

    /**
     * Holds the view so the listener can detach itself and hand the view over when loading ends.
     */
    BannerListener(MaxAdView maxAdView, BannerAdapter bannerAdapter) {
        this.view = maxAdView;
        this.adapter = bannerAdapter;
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        super.onAdLoadFailed(str, maxError);
        // Detached first so later refresh events cannot report a second result for this request.
        this.view.setListener(null);
        AdAdapterBase adAdapterBase = this.adapter;
        String str2 = "";
        if (maxError != null) {
            String message = maxError.getMessage();
            if (message != null) {
                str2 = message;
            }
        }
        adAdapterBase.notifyError(str2);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        super.onAdLoaded(maxAd);
        this.view.setListener(null);
        BannerAdapter bannerAdapter = this.adapter;
        // The loaded view is passed on, still hidden, inside a MaxBannerAdView wrapper.
        bannerAdapter.notifyAdLoaded(new MaxBannerAdView(this.view, bannerAdapter.getOid2(), this.adapter.getOid()), "MAX");
    }
}
