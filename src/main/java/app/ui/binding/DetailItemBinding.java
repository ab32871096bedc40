/*
 * Holds typed references to the preview image and title text in the detail_item layout, whose root
 * is a LinearLayout. inflate builds the layout and hands it to bind, which checks both children
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class DetailItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView preview;
    public final TextView title;

    private DetailItemBinding(LinearLayout root, ImageView preview, TextView title) {
        this.root = root;
        this.preview = preview;
        this.title = title;
    }

    public static DetailItemBinding bind(View view) {
        int id;
        // previewIV is checked before titleTV, so if both are absent the message names previewIV.
        id = R.id.previewIV;
        ImageView preview = view.findViewById(id);
        if (preview != null) {
            id = R.id.titleTV;
            TextView title = view.findViewById(id);
            if (title != null) {
                return new DetailItemBinding((LinearLayout) view, preview, title);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout params here; the root joins parent below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
