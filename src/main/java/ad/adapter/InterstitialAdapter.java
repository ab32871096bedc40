/*
 * Loads one MAX interstitial for the adapter's unit and reports through the base adapter's notify
 * methods, wrapping a loaded ad in MaxInterstitialAdapter with the oid and ad unit.
 */
package ad.adapter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ads.mediation.max.interstitial.MaxInterstitialAdapter;
import ad.listener.BaseRewardedListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAdapter extends AdAdapterBase {
    public InterstitialAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(getAdUnit().getValue(), activity);
        // Only the two load callbacks do anything, and this listener stays registered on the ad
        // object after it is wrapped and handed on.
        maxInterstitialAd.setListener(new BaseRewardedListener() {
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                super.onAdLoadFailed(adUnitId, maxError);
                // An absent error or message becomes an empty string before notifyError, which
                // also clears the unit's loading mark.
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
                notifyAdLoaded(new MaxInterstitialAdapter(maxInterstitialAd, getOid(), getAdUnit()), "MAX");
            }
        });
        maxInterstitialAd.loadAd();
    }
}
