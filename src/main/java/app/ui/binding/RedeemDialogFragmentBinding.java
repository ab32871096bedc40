/*
 * Maps the redeem_dialog_fragment layout to typed fields: a LinearLayout root holding an app list,
 * close icon, content and call-to-action containers, a list container, a progress bar and two
 * texts. inflate creates the layout detached, adds it to the parent if asked, and calls bind. bind
 * resolves the eight children in a fixed order and either returns a binding or throws, naming the
 * first missing id. Only the root is cast; the children are typed by the fields they are assigned
 * to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class RedeemDialogFragmentBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, which is also the type of content, but the two are separate views:
   * content is looked up by the id contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  /**
   * ctaLayout and listLayout are both FrameLayouts, told apart only by their ids.
   */
  @NonNull
  public final FrameLayout ctaLayout;

  @NonNull
  public final FrameLayout listLayout;

  /**
   * Found under loadingPB, the same id name SplashFragmentBinding uses; ids are looked up only
   * inside this root, so the shared name does not clash.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView moreApps;

  @NonNull
  public final TextView title;

  private RedeemDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appsList, @NonNull ImageView close, @NonNull LinearLayout content,
      @NonNull FrameLayout ctaLayout, @NonNull FrameLayout listLayout, @NonNull ProgressBar loading,
      @NonNull TextView moreApps, @NonNull TextView title) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.close = close;
    this.content = content;
    this.ctaLayout = ctaLayout;
    this.listLayout = listLayout;
    this.loading = loading;
    this.moreApps = moreApps;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the inflated root; attaching it here
    // would return the parent instead and bind would inspect the wrong view.
    View root = inflater.inflate(R.layout.redeem_dialog_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order; if two views are missing, only the earlier one, for
    // example appsRV before titleTV, appears in the exception.
    missingId: {
      id = R.id.appsRV;
      RecyclerView appsList = rootView.findViewById(id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      FrameLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreAppsTV;
      TextView moreApps = rootView.findViewById(id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // even when all eight children were found.
      return new RedeemDialogFragmentBinding((LinearLayout) rootView, appsList, close, content,
          ctaLayout, listLayout, loading, moreApps, title);
    }
    // Builds the message from the resource name of the single id that failed, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
