/*
 * Puts a native ad into a container. render moves the binding's root view into the parent and
 * makes the parent visible. It then calls bindNativeAdView, which registers every asset view with
 * the NativeAdView, fills each one or hides it from the ad's data, and hands the ad over last.
 * When the media view wraps its height, ChildImageListener lets image children fit their bounds;
 * otherwise the given scale type is applied.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRenderer {

  /**
   * Holds no state, so this one shared instance can render any number of ads.
   */
  public static final NativeAdRenderer instance = new NativeAdRenderer();

  private NativeAdRenderer() {
  }


  /**
   * Headline, body and call-to-action views are used without null checks, so the binding must
   * supply them. The other asset views may be null and are then skipped. Views are registered
   * before content is set, and setNativeAd comes last, after everything is populated.
   */
  private void bindNativeAdView(NativeAd nativeAd,
                                NativeAdView adView,
                                MediaView mediaView,
                                TextView headlineView,
                                TextView bodyView,
                                TextView callToActionView,
                                ImageView iconView,
                                TextView priceView,
                                RatingBar starRatingView,
                                TextView storeView,
                                TextView advertiserView,
                                ImageView.ScaleType scaleType) {
    // Register the view used for each individual asset.
    adView.setMediaView(mediaView);
    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setIconView(iconView);
    adView.setPriceView(priceView);
    adView.setStarRatingView(starRatingView);
    adView.setStoreView(storeView);
    adView.setAdvertiserView(advertiserView);

    headlineView.setText(nativeAd.getHeadline());

    if (mediaView != null) {
      MediaContent mediaContent = nativeAd.getMediaContent();
      if (mediaContent != null) {
        mediaView.setMediaContent(mediaContent);
      }

      // getLayoutParams is read unchecked, so the media view must already carry layout params, for
      // example from being inflated in a layout.
      if (mediaView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
        // if we're wrapping content it's OK to let the ImageViews resize
        mediaView.setOnHierarchyChangeListener(new ChildImageListener());
      } else {
        // otherwise, it's not, and we need to manually specify scaling behavior
        mediaView.setImageScaleType(scaleType);
      }
    }
    // Optional assets are hidden when the ad does not provide them.
    if (nativeAd.getBody() == null) {
      // INVISIBLE keeps the empty view's space, so neighbouring views do not shift when an ad
      // lacks this asset.
      bodyView.setVisibility(View.INVISIBLE);
    } else {
      bodyView.setVisibility(View.VISIBLE);
      bodyView.setText(nativeAd.getBody());
    }

    if (nativeAd.getCallToAction() == null) {
      callToActionView.setVisibility(View.INVISIBLE);
    } else {
      callToActionView.setVisibility(View.VISIBLE);
      callToActionView.setText(nativeAd.getCallToAction());
    }

    NativeAd.Image icon = nativeAd.getIcon();
    // Unlike the text assets, a missing icon uses GONE, so its space collapses.
    if (icon == null) {
      if (iconView != null) iconView.setVisibility(View.GONE);
    } else if (iconView != null) {
      iconView.setImageDrawable(icon.getDrawable());
      iconView.setVisibility(View.VISIBLE);
    }

    if (nativeAd.getPrice() == null) {
      if (priceView != null) priceView.setVisibility(View.INVISIBLE);
    } else {
      if (priceView != null) priceView.setVisibility(View.VISIBLE);
      if (priceView != null) priceView.setText(nativeAd.getPrice());
    }

    if (nativeAd.getStore() == null) {
      if (storeView != null) storeView.setVisibility(View.INVISIBLE);
    } else {
      if (storeView != null) storeView.setVisibility(View.VISIBLE);
      if (storeView != null) storeView.setText(nativeAd.getStore());
    }

    // The rating is boxed; null means the ad has none, otherwise it is narrowed to float, so 4.5
    // becomes 4.5f.
    Double starRatingDouble = nativeAd.getStarRating();
    if (starRatingDouble == null) {
      if (starRatingView != null) starRatingView.setVisibility(View.INVISIBLE);
    } else {
      if (starRatingView != null) starRatingView.setRating(starRatingDouble.floatValue());
      if (starRatingView != null) starRatingView.setVisibility(View.VISIBLE);
    }

    if (nativeAd.getAdvertiser() == null) {
      if (advertiserView != null) advertiserView.setVisibility(View.INVISIBLE);
    } else {
      if (advertiserView != null) advertiserView.setText(nativeAd.getAdvertiser());
      if (advertiserView != null) advertiserView.setVisibility(View.VISIBLE);
    }

    // This method tells the Google Mobile Ads SDK that you have finished populating your
    // native ad view with this native ad.
    adView.setNativeAd(nativeAd);
  }


  public void render(ViewGroup parent, NativeAd nativeAd, NativeAdBinding binding, ImageView.ScaleType scaleType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(scaleType, "scaleType");
    View rootView = binding.getRootView();
    // Detach the rootView from any parent it is still attached to

    ViewParent existingParent = rootView.getParent();
    // addView throws if the view already has a parent, for example after an earlier render into
    // another container, so it is detached first; a parent that is not a ViewGroup is left as is.
    if (existingParent != null) {
      if (existingParent instanceof ViewGroup) {
        ((ViewGroup) existingParent).removeView(rootView);
      }
    }

    parent.addView(rootView);
    // The container is shown even if it was hidden while no ad was loaded.
    parent.setVisibility(View.VISIBLE);

    bindNativeAdView(nativeAd,
        binding.getAdView(),
        binding.getMediaView(),
        binding.getHeadlineView(),
        binding.getBodyView(),
        binding.getCallToActionView(),
        binding.getIconView(),
        binding.getPriceView(),
        binding.getStarRatingView(),
        binding.getStoreView(),
        binding.getAdvertiserView(),
        scaleType);
  }

  public static final class ChildImageListener implements ViewGroup.OnHierarchyChangeListener {
    ChildImageListener() {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
      // Adjusting view bounds lets a resized image keep its aspect ratio inside a wrap_content
      // media view.
      if (child instanceof ImageView) {
        ((ImageView) child).setAdjustViewBounds(true);
      }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
  }
}
