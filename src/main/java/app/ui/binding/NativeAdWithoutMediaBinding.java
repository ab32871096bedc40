/*
 * Binds the native_ad_without_media layout, whose root is itself the NativeAdView, to typed fields
 * for the body, call-to-action, icon and title views. inflate creates the tree detached,
 * optionally adds it to the parent, and passes the root to bind. bind either returns a filled
 * binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.butterfly.R;

public final class NativeAdWithoutMediaBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * The same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private NativeAdWithoutMediaBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView,
      @NonNull TextView body, @NonNull TextView cta, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root that bind expects,
    // and not the parent.
    View root = inflater.inflate(R.layout.native_ad_without_media, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithoutMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException before any missing child is reported.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.bodyTV;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NativeAdWithoutMediaBinding((NativeAdView) rootView, adView, body, cta, icon,
          title);
    }
    // id holds whichever lookup failed last, so the message names exactly one view; for example,
    // if iconIV is absent, it names iconIV and titleTV is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
