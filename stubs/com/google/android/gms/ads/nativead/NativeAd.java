// Stand-in for Google Mobile Ads' NativeAd: its texts come from the unit's own id; it has no price,
// store or rating. With drawables off (image URLs asked for) the icon has no drawable.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class NativeAd {
    private final String adUnitId;
    private Image icon;
    private MediaContent mediaContent;

    public NativeAd(String adUnitId, boolean drawables) {
        this.adUnitId = adUnitId;
        Drawable drawable = drawables ? new ColorDrawable(0xFF000000 | adUnitId.hashCode()) : null;
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
        this.mediaContent = new MediaContent() {
        };
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Sponsored content of " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser of " + adUnitId;
    }

    /**
     * Price, store and rating are always null here, while the real ad may carry them.
     */
    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Releases the icon and media; the ad is not shown again afterwards. */
    public void destroy() {
        icon = null;
        mediaContent = null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
