/*
 * Binds the wallpaper_result_activity layout: a RelativeLayout root holding an ad container, back
 * and background images, a continue container, a description, a hand image, a ripple text and the
 * wallpaper image. Callers use the one-argument inflate for a detached tree, the three-argument
 * inflate to choose a parent, or bind on an existing tree. bind resolves all eight children in
 * declaration order and either returns the binding or throws, naming the first absent id. Fields
 * are final and set only by the private constructor that bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.view.RippleTextView;

public final class WallpaperResultActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  /**
   * A FrameLayout under continueLayout; ripple is a separate view found under its own id,
   * rippleTV.
   */
  @NonNull
  public final FrameLayout continueLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView hand;

  /**
   * Typed as the library's RippleTextView, so the view under rippleTV must be that class or a
   * subclass.
   */
  @NonNull
  public final RippleTextView ripple;

  @NonNull
  public final ImageView wallpaper;

  private WallpaperResultActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView back, @NonNull ImageView background,
      @NonNull FrameLayout continueLayout, @NonNull TextView description, @NonNull ImageView hand,
      @NonNull RippleTextView ripple, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.back = back;
    this.background = background;
    this.continueLayout = continueLayout;
    this.description = description;
    this.hand = hand;
    this.ripple = ripple;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent and no inflater-made layout params, as a
    // screen's content needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.wallpaper_result_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups set id first, so a break leaves the failing view's id ready for the
    // message.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      FrameLayout continueLayout = rootView.findViewById(id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView hand = rootView.findViewById(id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.rippleTV;
      RippleTextView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      // Reached only when all eight children exist; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new WallpaperResultActivityBinding((RelativeLayout) rootView, adContainer, back,
          background, continueLayout, description, hand, ripple, wallpaper);
    }
    // Only the first missing view is named; for example, if description is absent, the message
    // names it and handIV, rippleTV and wallpaperIV are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
