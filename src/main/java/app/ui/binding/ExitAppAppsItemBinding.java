/*
 * Typed references for the exit_app_apps_item layout: a RatioFrameLayout root holding a name text
 * and a preview image. bind checks nameTV, then previewIV, and throws a NullPointerException with
 * the resource name of the first one missing. inflate builds the layout and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.blue.butterfly.R;

public final class ExitAppAppsItemBinding implements ViewBinding {
    private final RatioFrameLayout root;
    public final TextView name;
    public final ImageView preview;

    private ExitAppAppsItemBinding(RatioFrameLayout root, TextView name, ImageView preview) {
        this.root = root;
        this.name = name;
        this.preview = preview;
    }

    public static ExitAppAppsItemBinding bind(View view) {
        int id;
        id = R.id.nameTV;
        TextView name = view.findViewById(id);
        if (name != null) {
            id = R.id.previewIV;
            ImageView preview = view.findViewById(id);
            if (preview != null) {
                // Casting the root to RatioFrameLayout throws ClassCastException if the layout
                // root is of any other type.
                return new ExitAppAppsItemBinding((RatioFrameLayout) view, name, preview);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ExitAppAppsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new root, not parent, is returned. It is added to
        // parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RatioFrameLayout getRoot() {
        return root;
    }
}
