/*
 * Activity-shown wrapper for a MAX interstitial that installs a listener and then shows the ad.
 * The listener relays display, close and failure to the caller's AdCallback and tracks the unit's
 * id as shown through OidAdShower.
 */
package ads.mediation.max.interstitial;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdCallback;
import ad.listener.BaseRewardedListener;
import ad.shower.OidAdShower;
import ad.model.ActivityAd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class MaxInterstitialAdapter extends ActivityAd {
    private final MaxInterstitialAd interstitialAd;

    public MaxInterstitialAdapter(MaxInterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        super(interstitialAd, oid, adUnit);
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void show(Activity activity, final AdCallback callback) {
        // The listener is replaced on each show and set before showAd, so no display callback is
        // missed.
        interstitialAd.setListener(new BaseRewardedListener() {

            @Override
            public void onAdDisplayed(MaxAd ad) {
                super.onAdDisplayed(ad);
                // The id stays marked as shown from display until hidden; a display failure
                // neither adds nor removes it.
                OidAdShower.Companion.addShownId(MaxInterstitialAdapter.this.getAdUnit().getValue());
                callback.onAdLoaded();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                super.onAdHidden(ad);
                OidAdShower.Companion.removeShownId(MaxInterstitialAdapter.this.getAdUnit().getValue());
                callback.onAdClosed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                super.onAdDisplayFailed(ad, error);
                // A null error or null message becomes an empty string, so the callback always
                // gets non-null text.
                String message = "";
                if (error != null && error.getMessage() != null) {
                    message = error.getMessage();
                }
                callback.onAdFailedToShow(message);
            }
        });
        interstitialAd.showAd();
    }
}
