// Stand-in for Google Mobile Ads' native AdLoader: no real ads are served. A load answers later on
// the main looper with a NativeAd made from the unit's own texts (see MobileAds for failures).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * This stub has no isLoading or multi-ad loadAds, unlike the SDK's AdLoader; each load answers
 * with one ad.
 */
public final class AdLoader {
    private final String adUnitId;
    private final NativeAdOptions options;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        options = builder.options;
        adListener = builder.adListener;
        nativeAdListener = builder.nativeAdListener;
    }

    /**
     * The request is ignored here; the SDK sends it with the load.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError(adUnitId);
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            } else if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId, options == null || !options.returnUrlsForImageAssets));
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAdOptions options;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
