/*
 * Binds the similar_apps_activity layout: a RelativeLayout root with an app list, a back icon, a
 * background image and a toolbar. Callers get a detached tree from the one-argument inflate,
 * choose a parent with the three-argument inflate, or wrap an existing tree with bind. bind either
 * returns a binding holding all four children or throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class SimilarAppsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  /**
   * Looked up by the id toolbar and typed as a LinearLayout, so the layout's toolbar view must be
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbar;

  private SimilarAppsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView appsList, @NonNull ImageView back, @NonNull ImageView background,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.back = back;
    this.background = background;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarAppsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root that has no parent and no inflater-generated layout
    // params, ready for use as a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarAppsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.similar_apps_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarAppsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups in order appsRV, backIV, bgIV, toolbar; the first null breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.appsRV;
      RecyclerView appsList = rootView.findViewById(id);
      if (appsList == null) {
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

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four were found, so every field is non-null; the root cast fails if
      // the root is not a RelativeLayout.
      return new SimilarAppsActivityBinding((RelativeLayout) rootView, appsList, back, background,
          toolbar);
    }
    // The message names one view; for example, if bgIV is missing, it names bgIV even when toolbar
    // is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
