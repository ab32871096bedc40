/*
 * Binds the wallpaper_guide_item layout, a FrameLayout root holding one guide image. inflate
 * builds it detached and optionally adds it to a parent before bind, which returns the binding or
 * throws if guideIV is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class WallpaperGuideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view this binding exposes.
   */
  @NonNull
  public final ImageView guide;

  private WallpaperGuideItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView guide) {
    this.rootView = rootView;
    this.guide = guide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the item's own root; this matters when a parent such
    // as a list container is passed only for layout params.
    View root = inflater.inflate(R.layout.wallpaper_guide_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single child, the block has one exit: guideIV is either found, giving a binding, or
    // missing, giving the exception below.
    missingId: {
      id = R.id.guideIV;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      return new WallpaperGuideItemBinding((FrameLayout) rootView, guide);
    }
    // Here id can only be R.id.guideIV, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
