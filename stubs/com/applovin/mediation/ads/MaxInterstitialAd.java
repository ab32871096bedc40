// Stand-in for AppLovin MAX's MaxInterstitialAd (behaviour in FullscreenMaxAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd extends FullscreenMaxAd {
    /**
     * The activity goes unused here, unlike in MAX.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, false);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }
}
