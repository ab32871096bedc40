/*
 * Gives every MaxAdViewAdListener callback an empty body, so the banner and MREC listeners
 * override only the load results and their super calls do nothing; display, click, hide and expand
 * events are dropped unless a subclass overrides them.
 */
package ad.listener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public abstract class BaseAdViewListener implements MaxAdViewAdListener {
    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }
}
