/*
 * Receives the single native load result for NativeAdapter, unregisters itself from the loader,
 * and reports either a MaxNativeAdAdapter built from the rendered view, loader, ad, oid and ad
 * unit, or an error.
 */
package ad.adapter;

import ads.mediation.max.nativead.MaxNativeAdAdapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeListener extends MaxNativeAdListener {
    final NativeAdapter adapter;
    final MaxNativeAdLoader loader;

    NativeListener(MaxNativeAdLoader maxNativeAdLoader, NativeAdapter nativeAdapter) {
        this.loader = maxNativeAdLoader;
        this.adapter = nativeAdapter;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        this.loader.setNativeAdListener(null);
        // A success callback with a null view is turned into an error rather than a loaded ad.
        if (maxNativeAdView != null) {
            this.adapter.notifyAdLoaded(new MaxNativeAdAdapter(maxNativeAdView, this.loader, maxAd, this.adapter.getOid(), this.adapter.getAdUnit()), "MAX");
            return;
        }
        this.adapter.notifyError("nativeAdView returned from AppLovin is null!");
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        this.loader.setNativeAdListener(null);
        // A null error or null message gives an empty error text.
        String errorMessage = "";
        if (maxError != null) {
            String message = maxError.getMessage();
            if (message != null) {
                errorMessage = message;
            }
        }
        this.adapter.notifyError(errorMessage);
    }
}
