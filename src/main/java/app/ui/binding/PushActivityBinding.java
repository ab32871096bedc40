/*
 * Gives typed access to the push_activity layout: a background, close and hand images, a
 * description, a ripple continue button, and a page indicator beside an auto-scrolling pager.
 * Callers can use the one-argument inflate for a detached tree, the three-argument inflate to
 * choose a parent, or bind on a view that already exists. bind checks the seven children in
 * declaration order and either builds the binding or throws on the first id that is absent. The
 * root must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.plugin.view.viewpager.AutoScrollViewPager;
import com.bralerix.plugin.view.viewpager.indicator.CirclePageIndicator;

public final class PushActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  /**
   * Looked up under continueTV and typed as the library's RippleTextView, so the view in the
   * layout must be that class or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final RippleTextView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView hand;

  /**
   * Paired in the layout with viewPager; this binding only holds both references and does not link
   * them.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private PushActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageView close, @NonNull RippleTextView continueButton,
      @NonNull TextView description, @NonNull ImageView hand,
      @NonNull CirclePageIndicator indicator, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.continueButton = continueButton;
    this.description = description;
    this.hand = hand;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created with no parent and gets no layout
    // params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root itself; attachment happens
    // just below.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break the label's code knows which view was
    // missing; every search covers the whole subtree of rootView.
    missingId: {
      id = R.id.bgIV;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueTV;
      RippleTextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView hand = rootView.findViewById(id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven views were found, so none of the fields can be null; the root
      // cast throws ClassCastException if the root is not a FrameLayout.
      return new PushActivityBinding((FrameLayout) rootView, background, close, continueButton,
          description, hand, indicator, viewPager);
    }
    // getResourceName turns the numeric id back into its resource name for the message, for
    // example a missing handIV gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
