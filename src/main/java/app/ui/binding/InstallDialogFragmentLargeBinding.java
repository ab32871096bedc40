/*
 * Typed references for install_dialog_fragment_large: a RelativeLayout root with an ad
 * FrameLayout, a content LinearLayout, close, cta, icon and promotion images, and name and
 * description texts. bind checks the eight children in a fixed order and throws a
 * NullPointerException naming the first missing id. inflate builds the layout and then binds it.
 * Field names, ids and lookup order match the small variant; only the inflated layout differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class InstallDialogFragmentLargeBinding implements ViewBinding {
    private final RelativeLayout root;
    public final FrameLayout adLayout;
    public final ImageView close;
    public final LinearLayout content;
    public final ImageView cta;
    public final TextView description;
    public final ImageView icon;
    public final TextView name;
    public final ImageView promotion;

    private InstallDialogFragmentLargeBinding(RelativeLayout root, FrameLayout adLayout, ImageView close,
            LinearLayout content, ImageView cta, TextView description, ImageView icon, TextView name,
            ImageView promotion) {
        this.root = root;
        this.adLayout = adLayout;
        this.close = close;
        this.content = content;
        this.cta = cta;
        this.description = description;
        this.icon = icon;
        this.name = name;
        this.promotion = promotion;
    }

    public static InstallDialogFragmentLargeBinding bind(View view) {
        // id keeps the lookup in progress. With adLayout, closeIV and contentLayout found but
        // ctaIV absent, the checks stop there and the message ends in id/ctaIV.
        int id;
        id = R.id.adLayout;
        FrameLayout adLayout = view.findViewById(id);
        if (adLayout != null) {
            id = R.id.closeIV;
            ImageView close = view.findViewById(id);
            if (close != null) {
                // The content field comes from the id contentLayout and must be a LinearLayout, or
                // the assignment throws ClassCastException.
                id = R.id.contentLayout;
                LinearLayout content = view.findViewById(id);
                if (content != null) {
                    id = R.id.ctaIV;
                    ImageView cta = view.findViewById(id);
                    if (cta != null) {
                        id = R.id.descTV;
                        TextView description = view.findViewById(id);
                        if (description != null) {
                            id = R.id.iconIV;
                            ImageView icon = view.findViewById(id);
                            if (icon != null) {
                                id = R.id.nameTV;
                                TextView name = view.findViewById(id);
                                if (name != null) {
                                    id = R.id.promotionIV;
                                    ImageView promotion = view.findViewById(id);
                                    if (promotion != null) {
                                        // Every child was found, but casting the root to
                                        // RelativeLayout can still throw ClassCastException if the
                                        // layout root has another type.
                                        return new InstallDialogFragmentLargeBinding((RelativeLayout) view, adLayout,
                                                close, content, cta, description, icon, name, promotion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name of the id held
        // at that moment.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InstallDialogFragmentLargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the new root, not parent, comes back. It joins parent only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.install_dialog_fragment_large, parent, false);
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
