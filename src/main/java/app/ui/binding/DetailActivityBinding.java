/*
 * Holds typed references to the views of the detail_activity layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which builds the layout and then runs
 * bind, or call bind directly on an existing view tree. bind looks up every required child by id
 * and throws a NullPointerException naming the first one missing. A returned instance therefore
 * has all thirteen child fields non-null. Every field is final and is set once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.view.RippleTextView;

public final class DetailActivityBinding implements ViewBinding {
    /**
     * The view passed to bind; it stays private and is reached only through getRoot.
     */
    private final RelativeLayout root;
    public final FrameLayout adContainer;
    public final TextView applyText;
    public final ImageView backIcon;
    public final ImageView bgImage;
    public final FrameLayout ctaLayout;
    public final ImageView handIcon;
    public final ProgressBar loadingIndicator;
    /**
     * findViewById is generic, so a view under rippleTV that is not a RippleTextView throws
     * ClassCastException at the assignment in bind rather than returning null.
     */
    public final RippleTextView rippleText;
    public final LinearLayout toolbar;
    public final ImageView unlockIcon;
    public final FrameLayout unlockLayout;
    public final TextView unlockText;
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null
     * here.
     */
    private DetailActivityBinding(RelativeLayout root, FrameLayout adContainer, TextView applyText, ImageView backIcon,
            ImageView bgImage, FrameLayout ctaLayout, ImageView handIcon, ProgressBar loadingIndicator,
            RippleTextView rippleText, LinearLayout toolbar, ImageView unlockIcon, FrameLayout unlockLayout,
            TextView unlockText, ViewPager viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.applyText = applyText;
        this.backIcon = backIcon;
        this.bgImage = bgImage;
        this.ctaLayout = ctaLayout;
        this.handIcon = handIcon;
        this.loadingIndicator = loadingIndicator;
        this.rippleText = rippleText;
        this.toolbar = toolbar;
        this.unlockIcon = unlockIcon;
        this.unlockLayout = unlockLayout;
        this.unlockText = unlockText;
        this.viewPager = viewPager;
    }

    public static DetailActivityBinding bind(View view) {
        // id always holds the id currently being looked up, so when a lookup returns null, the
        // code after the nested checks still knows which one failed.
        int id;
        id = R.id.adContainer;
        // Lookups run in a fixed order and stop at the first null. For example, if adContainer is
        // found but applyTV is not, id is left at R.id.applyTV and none of the later ids are
        // searched.
        FrameLayout adContainer = view.findViewById(id);
        if (adContainer != null) {
            id = R.id.applyTV;
            TextView applyText = view.findViewById(id);
            if (applyText != null) {
                id = R.id.backIV;
                ImageView backIcon = view.findViewById(id);
                if (backIcon != null) {
                    id = R.id.bgIV;
                    ImageView bgImage = view.findViewById(id);
                    if (bgImage != null) {
                        id = R.id.ctaLayout;
                        FrameLayout ctaLayout = view.findViewById(id);
                        if (ctaLayout != null) {
                            id = R.id.handIV;
                            ImageView handIcon = view.findViewById(id);
                            if (handIcon != null) {
                                id = R.id.loadingIV;
                                ProgressBar loadingIndicator = view.findViewById(id);
                                if (loadingIndicator != null) {
                                    id = R.id.rippleTV;
                                    RippleTextView rippleText = view.findViewById(id);
                                    if (rippleText != null) {
                                        id = R.id.toolbar;
                                        LinearLayout toolbar = view.findViewById(id);
                                        if (toolbar != null) {
                                            id = R.id.unlockIV;
                                            ImageView unlockIcon = view.findViewById(id);
                                            if (unlockIcon != null) {
                                                id = R.id.unlockLayout;
                                                FrameLayout unlockLayout = view.findViewById(id);
                                                if (unlockLayout != null) {
                                                    id = R.id.unlockTV;
                                                    TextView unlockText = view.findViewById(id);
                                                    if (unlockText != null) {
                                                        id = R.id.viewPager;
                                                        ViewPager viewPager = view.findViewById(id);
                                                        if (viewPager != null) {
                                                            // The root itself is cast to RelativeLayout, so a
                                                            // layout with another root type throws
                                                            // ClassCastException here even when every child was
                                                            // found.
                                                            return new DetailActivityBinding((RelativeLayout) view,
                                                                    adContainer, applyText, backIcon, bgImage,
                                                                    ctaLayout, handIcon, loadingIndicator, rippleText,
                                                                    toolbar, unlockIcon, unlockLayout, unlockText,
                                                                    viewPager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its package:id/name form, which in the example above ends in id/applyTV.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout parameters from XML are not resolved against any
     * container, and the caller must place the returned root itself.
     */
    public static DetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params from
        // parent while still returning the new root rather than parent. Attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.detail_activity, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails. bind runs after
        // attaching, so a missing view throws with the root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
