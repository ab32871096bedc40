package ad.adapter;

import ads.mediation.max.banner.MaxBannerAdView;
import ad.listener.BaseAdViewListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MrecListener extends BaseAdViewListener {
    final MrecAdapter adapter;
    final MaxAdView view;

    /**
     * Keeps the view so the listener can detach itself after the first result.
     */
    MrecListener(MaxAdView maxAdView, MrecAdapter mrecAdapter) {
        this.view = maxAdView;
        this.adapter = mrecAdapter;
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        super.onAdLoadFailed(str, maxError);
        // Detached before reporting so no later callback reports again for this request.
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
        MrecAdapter mrecAdapter = this.adapter;
        // MREC results are wrapped in the same MaxBannerAdView type as banners.
        mrecAdapter.notifyAdLoaded(new MaxBannerAdView(this.view, mrecAdapter.getOid2(), this.adapter.getOid()), "MAX");
    }
}
