/*
 * Maps the wallpaper_preview_fragment layout, whose root is a ScrollView, to typed fields for an
 * ad container, an apply button, content and preview containers, a hand image and the wallpaper
 * image. inflate builds the tree detached, adds it to the parent when asked, and hands it to bind.
 * bind checks the six children in a fixed order, throws naming the first missing one, and
 * otherwise returns the binding with the root cast to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.view.RippleTextView;

public final class WallpaperPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A FrameLayout under adContainer; WallpaperResultActivityBinding looks up the same id name
   * inside its own root.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as the library's RippleTextView and found under applyV, so the layout must use that
   * class or a subclass.
   */
  @NonNull
  public final RippleTextView apply;

  /**
   * content is a RelativeLayout under contentLayout, while preview is a FrameLayout under
   * previewLayout; the wallpaper image is looked up anywhere under the root, not just inside
   * preview.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageView wallpaper;

  private WallpaperPreviewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull RippleTextView apply,
      @NonNull RelativeLayout content, @NonNull ImageView hand, @NonNull FrameLayout preview,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.apply = apply;
    this.content = content;
    this.hand = hand;
    this.preview = preview;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the ScrollView root and not the
    // parent.
    View root = inflater.inflate(R.layout.wallpaper_preview_fragment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run adContainer, applyV, contentLayout, handIV, previewLayout, then wallpaperIV, and
    // each search covers the whole tree under the root.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyV;
      RippleTextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView hand = rootView.findViewById(id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a ScrollView, even
      // when every child was found.
      return new WallpaperPreviewFragmentBinding((ScrollView) rootView, adContainer, apply, content,
          hand, preview, wallpaper);
    }
    // The message names one id; for example, a missing handIV is reported while later views such
    // as wallpaperIV are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
