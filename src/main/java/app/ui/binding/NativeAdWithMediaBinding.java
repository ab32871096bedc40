/*
 * Wraps the views of the native_ad_with_media layout in one object, so callers reach the ad's
 * button, texts, icon, media view and layouts through typed fields instead of repeated lookups.
 * inflate builds the layout detached, adds it to the parent only when asked, and then hands the
 * root to bind. bind looks up each child by id in a fixed order and casts the root to CardView. It
 * then either returns a binding holding every view or throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.butterfly.R;

public final class NativeAdWithMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both, so getRoot() and
   * card are interchangeable.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Found under the id container, so this is a child of the root and not the root itself.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Private, so bind is the only way to build an instance and every field comes from one inflated
   * tree.
   */
  private NativeAdWithMediaBinding(@NonNull CardView rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView icon,
      @NonNull CardView card, @NonNull AppCompatTextView title, @NonNull NativeAdView adView,
      @NonNull MediaView mediaView, @NonNull RelativeLayout adLayout) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.card = card;
    this.title = title;
    this.adView = adView;
    this.mediaView = mediaView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the layout's own root rather than the parent,
    // which bind needs, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.native_ad_with_media, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a CardView fails with
      // ClassCastException only if button, description and icon were all found; otherwise the
      // missing-view exception comes first.
      CardView card = (CardView) rootView;

      id = R.id.ad_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      return new NativeAdWithMediaBinding((CardView) rootView, button, description, icon, card,
          title, adView, mediaView, adLayout);
    }
    // The first failed lookup sets the message; for example, a layout lacking ad_desc stops there
    // with id still equal to R.id.ad_desc, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
