/*
 * Loads a MAX rewarded ad for the unit and, once loaded, wraps it in RewardedShowAdapter so the
 * show step reuses the same ad object.
 */
package ad.adapter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ad.rewarded.RewardedShowAdapter;
import ad.listener.BaseRewardedListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedAdapter extends AdAdapterBase {
    public RewardedAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        // Obtained through getInstance rather than a constructor; the listener set here is later
        // replaced by the one RewardedShowAdapter sets before showing.
        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(getAdUnit().getValue(), activity);
        rewardedAd.setListener(new BaseRewardedListener() {
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                super.onAdLoadFailed(adUnitId, maxError);
                // An absent error or message is sent to notifyError as an empty string, which also
                // clears the loading mark.
                String errorMessage = "";
                if (maxError != null) {
                    String message = maxError.getMessage();
                    if (message != null) {
                        errorMessage = message;
                    }
                }
                notifyError(errorMessage);
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                super.onAdLoaded(maxAd);
                notifyAdLoaded(new RewardedShowAdapter(rewardedAd, getOid(), getAdUnit()), "MAX");
            }
        });
        rewardedAd.loadAd();
    }
}
