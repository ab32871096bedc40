/*
 * Loads a MAX native ad into a view built from caller-supplied layout and view ids. load reads the
 * ids from the NativeOptionsProvider, binds them into a MaxNativeAdView, and asks a new
 * MaxNativeAdLoader to render into that view. NativeListener then reports the outcome back to this
 * adapter.
 */
package ad.adapter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ads.mediation.max.nativead.MaxNativeAdOptions;
import ads.mediation.max.nativead.NativeOptionsProvider;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public final class NativeAdapter extends AdAdapterBase {
    /**
     * May be null; load then fails at once instead of requesting an ad.
     */
    private final NativeOptionsProvider optionsProvider;

    public NativeAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener, NativeOptionsProvider nativeOptionsProvider) {
        super(oid, adUnit, adUnitListener);
        this.optionsProvider = nativeOptionsProvider;
    }

    @Override
    public void load(Activity activity) {
        NativeOptionsProvider nativeOptionsProvider = this.optionsProvider;
        if (nativeOptionsProvider == null) {
            // Reported synchronously rather than posted, and notifyError removes the loading mark
            // that show set just before calling load.
            reportMissingOptions();
            return;
        }
        MaxNativeAdOptions nativeOptions = nativeOptionsProvider.getNativeOptions();
        // Maps each ad asset (title, body, icon, media, call to action, advertiser, options area)
        // to a view id within the layout resource named by the options.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(nativeOptions.getLayoutResourceId()).setTitleTextViewId(nativeOptions.getTitleTextViewId()).setBodyTextViewId(nativeOptions.getBodyTextViewId()).setIconImageViewId(nativeOptions.getIconImageViewId()).setMediaContentViewGroupId(nativeOptions.getMediaContentViewGroupId()).setCallToActionButtonId(nativeOptions.getCallToActionButtonViewId()).setAdvertiserTextViewId(nativeOptions.getAdvertiserTextViewId()).setOptionsContentViewGroupId(nativeOptions.getOptionsContentViewGroupId()).build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(getAdUnit().getValue(), activity);
        maxNativeAdLoader.setNativeAdListener(new NativeListener(maxNativeAdLoader, this));
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }

    private final void reportMissingOptions() {
        notifyError("options must be configured");
    }
}
