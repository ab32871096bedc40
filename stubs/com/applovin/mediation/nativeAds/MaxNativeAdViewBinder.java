// Stand-in for AppLovin MAX's MaxNativeAdViewBinder: the layout and the view ids a native ad fills.
package com.applovin.mediation.nativeAds;

/**
 * Icon, media and options ids are stored but never filled by this stub. MAX renders those assets
 * into them, and this stub fills only the title, body, advertiser and call-to-action views.
 */
public final class MaxNativeAdViewBinder {
    final int layoutId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int iconImageViewId;
    final int mediaContentViewGroupId;
    final int callToActionButtonId;
    final int advertiserTextViewId;
    final int optionsContentViewGroupId;

    private MaxNativeAdViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleTextViewId = builder.titleTextViewId;
        bodyTextViewId = builder.bodyTextViewId;
        iconImageViewId = builder.iconImageViewId;
        mediaContentViewGroupId = builder.mediaContentViewGroupId;
        callToActionButtonId = builder.callToActionButtonId;
        advertiserTextViewId = builder.advertiserTextViewId;
        optionsContentViewGroupId = builder.optionsContentViewGroupId;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleTextViewId = -1;
        private int bodyTextViewId = -1;
        private int iconImageViewId = -1;
        private int mediaContentViewGroupId = -1;
        private int callToActionButtonId = -1;
        private int advertiserTextViewId = -1;
        private int optionsContentViewGroupId = -1;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            advertiserTextViewId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            optionsContentViewGroupId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
