// Stand-in for AppLovin MAX's MaxNativeAdLoader: no real ads are served. A load answers later on the
// main looper with the given view filled from the unit's own texts, or fails for a unit listed by
// AppLovinSdk.setFailingAdUnitIds.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public final class MaxNativeAdLoader {
    private final String adUnitId;
    private final Set<MaxAd> loadedAds = new HashSet<>();
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        AppLovinSdk.post(() -> {
            if (listener == null) {
                return;
            }
            String error = AppLovinSdk.loadError(adUnitId);
            if (error != null) {
                listener.onNativeAdLoadFailed(adUnitId, () -> error);
                return;
            }
            MaxAd ad = new MaxAd() {
            };
            loadedAds.add(ad);
            nativeAdView.fill(adUnitId);
            listener.onNativeAdLoaded(nativeAdView, ad);
        });
    }

    /** Releases an ad this loader loaded. */
    public void destroy(MaxAd ad) {
        loadedAds.remove(ad);
    }
}
