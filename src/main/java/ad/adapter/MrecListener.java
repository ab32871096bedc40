/*
 * Passes the outcome of an MREC view load to MrecAdapter: the listener unhooks itself from the
 * view, then either reports the error text or wraps the loaded view in the same MaxBannerAdView
 * type the banner path uses.
 */
package ad.adapter;

import ads.mediation.max.banner.MaxBannerAdView;
import ad.listener.BaseAdViewListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MrecListener extends BaseAdViewListener {
    final MrecAdapter adapter;
    final MaxAdView view;

    MrecListener(MaxAdView maxAdView, MrecAdapter mrecAdapter) {
        this.view = maxAdView;
        this.adapter = mrecAdapter;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        super.onAdLoadFailed(adUnitId, maxError);
        this.view.setListener(null);
        // Falls back to an empty string when the error or its message is null, so notifyError
        // always gets a non-null text.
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
