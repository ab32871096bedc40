// Stand-in helper for the AppLovin MAX SDK (not a class of the SDK): what MaxInterstitialAd and
// MaxRewardedAd share. A load answers later on the main looper with a loaded ad, or fails for a
// unit listed by AppLovinSdk.setFailingAdUnitIds; a show of the loaded ad reports displayed, the
// reward for rewarded ads, then hidden, each on a later turn of the main looper; a show without a
// loaded ad reports a display failure.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenMaxAd {
    private final String adUnitId;
    private final boolean rewarded;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    FullscreenMaxAd(String adUnitId, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            String error = AppLovinSdk.loadError(adUnitId);
            if (error == null) {
                loadedAd = new MaxAd() {
                };
            }
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded(loadedAd);
            } else {
                listener.onAdLoadFailed(adUnitId, () -> error);
            }
        });
    }

    public void showAd() {
        AppLovinSdk.post(() -> {
            MaxAd ad = loadedAd;
            loadedAd = null;
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdDisplayFailed(null, () -> "no ad loaded for " + adUnitId);
                return;
            }
            MaxAdListener shownTo = listener;
            shownTo.onAdDisplayed(ad);
            // The later events come on later turns of the main looper, as a user watches and closes.
            AppLovinSdk.post(() -> {
                if (rewarded) {
                    ((MaxRewardedAdListener) shownTo).onUserRewarded(ad, new MaxReward() {
                    });
                }
                AppLovinSdk.post(() -> shownTo.onAdHidden(ad));
            });
        });
    }
}
