package ad.adapter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ads.mediation.max.interstitial.MaxInterstitialAdapter;
import ad.listener.BaseRewardedListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Loads a MAX interstitial and hands the loaded ad to the presenter wrapped in
 * MaxInterstitialAdapter.
 */
public final class InterstitialAdapter extends AdAdapterBase {
    public InterstitialAdapter(String str, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(str, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(getOid().getValue(), activity);
        // Reuses the rewarded base listener because its empty defaults cover the interstitial
        // callbacks too.
        maxInterstitialAd.setListener(new BaseRewardedListener() {
            @Override
            public void onAdLoadFailed(String str2, MaxError maxError) {
                super.onAdLoadFailed(str2, maxError);
                AdAdapterBase adAdapterBase = InterstitialAdapter.this;
                // Null error or message becomes an empty string, and notifyError also clears the
                // loading mark.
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
                InterstitialAdapter interstitialAdapter = InterstitialAdapter.this;
                // The listener stays attached after loading; showing is left to
                // MaxInterstitialAdapter.
                interstitialAdapter.notifyAdLoaded(new MaxInterstitialAdapter(maxInterstitialAd, interstitialAdapter.getOid2(), InterstitialAdapter.this.getOid()), "MAX");
            }
        });
        maxInterstitialAd.loadAd();
    }
}
