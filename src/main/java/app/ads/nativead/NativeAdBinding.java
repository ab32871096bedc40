/*
 * Exposes the views of one inflated native ad layout for NativeAdRenderer to register and fill;
 * the media, icon, price, store, rating and advertiser views may be null.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdBinding {

  NativeAdView getAdView();

  MediaView getMediaView();

  TextView getAdvertiserView();

  TextView getHeadlineView();

  TextView getBodyView();

  TextView getCallToActionView();

  ImageView getIconView();

  TextView getPriceView();

  TextView getStoreView();

  RatingBar getStarRatingView();

  View getRootView();

}
