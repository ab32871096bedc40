// Stand-in for AppLovin MAX's MaxNativeAdView: inflates the binder's layout; a loaded ad fills the
// bound title, body, advertiser and call-to-action views with the unit's own texts.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    /**
     * Icon, media and options views stay empty, unlike AppLovin, which fills them.
     */
    void fill(String adUnitId) {
        setText(binder.titleTextViewId, adUnitId);
        setText(binder.bodyTextViewId, "Sponsored: " + adUnitId);
        setText(binder.advertiserTextViewId, "Advertiser of " + adUnitId);
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        TextView view = id == -1 ? null : findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
