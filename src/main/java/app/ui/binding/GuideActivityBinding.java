/*
 * Typed references for the guide_activity layout: a FrameLayout root with background, close and
 * hand images, a RippleTextView continue control, a description text, a CirclePageIndicator and an
 * AutoScrollViewPager. bind checks the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id, so every field of a returned instance is
 * non-null. inflate, with or without a parent, builds the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.plugin.view.viewpager.AutoScrollViewPager;
import com.bralerix.plugin.view.viewpager.indicator.CirclePageIndicator;

public final class GuideActivityBinding implements ViewBinding {
    private final FrameLayout root;
    public final ImageView background;
    public final ImageView close;
    public final RippleTextView continueButton;
    public final TextView description;
    public final ImageView hand;
    /**
     * The indicator and the pager are only looked up here. This class does not connect them to
     * each other, so any linking is up to the caller.
     */
    public final CirclePageIndicator indicator;
    public final AutoScrollViewPager pager;

    private GuideActivityBinding(FrameLayout root, ImageView background, ImageView close,
            RippleTextView continueButton, TextView description, ImageView hand, CirclePageIndicator indicator,
            AutoScrollViewPager pager) {
        this.root = root;
        this.background = background;
        this.close = close;
        this.continueButton = continueButton;
        this.description = description;
        this.hand = hand;
        this.indicator = indicator;
        this.pager = pager;
    }

    public static GuideActivityBinding bind(View view) {
        // id keeps the id being looked up. With bgIV, closeIV and continueTV present but descTV
        // missing, the checks stop there and the message names descTV.
        int id;
        id = R.id.bgIV;
        ImageView background = view.findViewById(id);
        if (background != null) {
            id = R.id.closeIV;
            ImageView close = view.findViewById(id);
            if (close != null) {
                id = R.id.continueTV;
                RippleTextView continueButton = view.findViewById(id);
                if (continueButton != null) {
                    id = R.id.descTV;
                    TextView description = view.findViewById(id);
                    if (description != null) {
                        id = R.id.handIV;
                        ImageView hand = view.findViewById(id);
                        if (hand != null) {
                            id = R.id.indicator;
                            CirclePageIndicator indicator = view.findViewById(id);
                            if (indicator != null) {
                                id = R.id.viewPager;
                                // The view under R.id.viewPager in this layout must be an
                                // AutoScrollViewPager, or the generic findViewById assignment
                                // throws ClassCastException.
                                AutoScrollViewPager pager = view.findViewById(id);
                                if (pager != null) {
                                    return new GuideActivityBinding((FrameLayout) view, background, close,
                                            continueButton, description, hand, indicator, pager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName needs the id still held in id to name the failing view in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GuideActivityBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the caller gets a detached root whose XML layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static GuideActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the new root itself, and addView
        // below then requires a non-null parent.
        View root = inflater.inflate(R.layout.guide_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
