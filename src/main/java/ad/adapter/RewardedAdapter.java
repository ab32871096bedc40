package ad.adapter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ad.rewarded.RewardedShowAdapter;
import ad.listener.BaseRewardedListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * Loads a MAX rewarded ad and hands it on wrapped in RewardedShowAdapter.
 */
public final class RewardedAdapter extends AdAdapterBase {
    public RewardedAdapter(String str, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(str, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        // getInstance is used instead of a constructor, so repeated loads for one unit id may
        // return the same ad object.
        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(getOid().getValue(), activity);
        // This load listener is replaced by RewardedShowAdapter when the ad is shown.
        rewardedAd.setListener(new BaseRewardedListener() {
            @Override
            public void onAdLoadFailed(String str2, MaxError maxError) {
                super.onAdLoadFailed(str2, maxError);
                AdAdapterBase adAdapterBase = RewardedAdapter.this;
                String str3 = "";
                if (maxError != null) {
                    String message = maxError.getMessage();
                    if (message != null) {
                        str3 = message;
                    }
                }
                adAdapterBase.notifyError(str3);
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                super.onAdLoaded(maxAd);
                AdAdapterBase adAdapterBase = RewardedAdapter.this;
                MaxRewardedAd maxRewardedAd = rewardedAd;
                // Passes the same ad object that was loaded, so showing uses the loaded content.
                adAdapterBase.notifyAdLoaded(new RewardedShowAdapter(maxRewardedAd, RewardedAdapter.this.getOid2(), RewardedAdapter.this.getOid()), "MAX");
            }
        });
        rewardedAd.loadAd();
    }
}
