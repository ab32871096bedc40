/*
 * Typed references for the home_activity layout: a RelativeLayout root with five images and a
 * ViewPager. bind resolves the six children in a fixed order, stops at the first null and throws a
 * NullPointerException with that id's resource name. inflate builds the layout, adds it to a
 * parent when asked, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.theme.blue.butterfly.R;

public final class HomeActivityBinding implements ViewBinding {
    private final RelativeLayout root;
    public final ImageView background;
    public final ImageView keyboardMore;
    public final ImageView keyboardPreview;
    public final ImageView moreApps;
    public final ViewPager pager;
    public final ImageView wallpaper;

    private HomeActivityBinding(RelativeLayout root, ImageView background, ImageView keyboardMore,
            ImageView keyboardPreview, ImageView moreApps, ViewPager pager, ImageView wallpaper) {
        this.root = root;
        this.background = background;
        this.keyboardMore = keyboardMore;
        this.keyboardPreview = keyboardPreview;
        this.moreApps = moreApps;
        this.pager = pager;
        this.wallpaper = wallpaper;
    }

    public static HomeActivityBinding bind(View view) {
        // The order is bgIV, keyboardMoreIV, keyboardPreviewIV, moreAppsIV, viewPager,
        // wallpaperIV. If only wallpaperIV is missing, five lookups succeed and the message names
        // wallpaperIV.
        int id;
        id = R.id.bgIV;
        ImageView background = view.findViewById(id);
        if (background != null) {
            id = R.id.keyboardMoreIV;
            ImageView keyboardMore = view.findViewById(id);
            if (keyboardMore != null) {
                id = R.id.keyboardPreviewIV;
                ImageView keyboardPreview = view.findViewById(id);
                if (keyboardPreview != null) {
                    id = R.id.moreAppsIV;
                    ImageView moreApps = view.findViewById(id);
                    if (moreApps != null) {
                        id = R.id.viewPager;
                        ViewPager pager = view.findViewById(id);
                        if (pager != null) {
                            id = R.id.wallpaperIV;
                            ImageView wallpaper = view.findViewById(id);
                            if (wallpaper != null) {
                                // The root is cast to RelativeLayout, so another root type throws
                                // ClassCastException even with all children present.
                                return new HomeActivityBinding((RelativeLayout) view, background, keyboardMore,
                                        keyboardPreview, moreApps, pager, wallpaper);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form of the failing id, which is why id must
        // still hold it here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching returns the new root itself. The addView
        // below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.home_activity, parent, false);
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
