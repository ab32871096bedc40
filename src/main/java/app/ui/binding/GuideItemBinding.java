/*
 * Typed reference to the single RatioImageView, guideIV, in the guide_item layout, whose root is a
 * FrameLayout. bind throws a NullPointerException naming guideIV when it is missing, and inflate
 * builds the layout and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.blue.butterfly.R;

public final class GuideItemBinding implements ViewBinding {
    private final FrameLayout root;
    public final RatioImageView guide;

    private GuideItemBinding(FrameLayout root, RatioImageView guide) {
        this.root = root;
        this.guide = guide;
    }

    public static GuideItemBinding bind(View view) {
        int id;
        id = R.id.guideIV;
        RatioImageView guide = view.findViewById(id);
        if (guide != null) {
            // Casting the root to FrameLayout throws ClassCastException if guide_item's root is of
            // another type.
            return new GuideItemBinding((FrameLayout) view, guide);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attached by hand only on request, so bind always receives the inflated root, never
        // parent.
        View root = inflater.inflate(R.layout.guide_item, parent, false);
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
