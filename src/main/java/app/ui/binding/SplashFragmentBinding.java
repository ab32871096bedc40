/*
 * Binds the splash_fragment layout, whose RelativeLayout root holds a background, a loading image,
 * a progress bar, a logo and two texts. inflate creates the tree detached, adds it to the parent
 * only on request, and calls bind. bind resolves the six children in declaration order, stops at
 * the first missing id and reports it, and otherwise builds the binding. The class offers no
 * one-argument inflate, so callers always pass a parent, which may be null, and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * An ImageView found under loadingIV, distinct from loading, which is a ProgressBar under
   * loadingPB.
   */
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView logo;

  /**
   * progress and status are both TextViews; only their ids, progressTV and statusTV, tell them
   * apart.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView status;

  private SplashFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull ImageView loadingImage, @NonNull ProgressBar loading, @NonNull ImageView logo,
      @NonNull TextView progress, @NonNull TextView status) {
    this.rootView = rootView;
    this.background = background;
    this.loadingImage = loadingImage;
    this.loading = loading;
    this.logo = logo;
    this.progress = progress;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater's return value is the layout root; a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.bgIV;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressTV;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is another
      // type, after all six children were found.
      return new SplashFragmentBinding((RelativeLayout) rootView, background, loadingImage, loading,
          logo, progress, status);
    }
    // Converts the failing numeric id to its resource name; a missing logoIV, for example,
    // produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
