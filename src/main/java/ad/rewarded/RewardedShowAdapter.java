/*
 * Shows a loaded MAX rewarded ad and maps its display events onto a RewardedAdCallback.
 * showRewarded swaps a new listener onto the ad object, replacing the load listener, then calls
 * showAd. Display and hide events add and remove the unit id in OidAdShower, which AdAdapterBase
 * checks to refuse loads for a unit whose ad is on screen.
 */
package ad.rewarded;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.RewardedAdCallback;
import ad.listener.BaseRewardedListener;
import ad.shower.OidAdShower;
import ad.model.RewardedActivityAd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedShowAdapter extends RewardedActivityAd {

    /**
     * Kept as the concrete MaxRewardedAd so showRewarded can set its listener and call showAd on
     * it.
     */
    private final MaxRewardedAd rewardedAd;

    public RewardedShowAdapter(MaxRewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void showRewarded(Activity activity, final RewardedAdCallback adCallback) {
        this.rewardedAd.setListener(new BaseRewardedListener() {
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                super.onAdDisplayFailed(maxAd, maxError);
                String errorMessage = "";
                if (maxError != null) {
                    String message = maxError.getMessage();
                    if (message != null) {
                        errorMessage = message;
                    }
                }
                // A failed display never adds the shown id, so nothing needs removing here.
                adCallback.onAdFailedToShow(errorMessage);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                super.onAdDisplayed(maxAd);
                OidAdShower.Companion.addShownId(RewardedShowAdapter.this.getAdUnit().getValue());
                // The callback's onAdLoaded fires when the ad appears on screen, not when loading
                // finished.
                adCallback.onAdLoaded();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                super.onAdHidden(maxAd);
                // Must pair with addShownId; if hidden is never delivered, the unit stays blocked
                // for new loads.
                OidAdShower.Companion.removeShownId(RewardedShowAdapter.this.getAdUnit().getValue());
                adCallback.onAdClosed();
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                adCallback.onRewardEarned();
            }
        });
        this.rewardedAd.showAd();
    }
}
