/*
 * Row holder that shows a theme preview and its name. The static factory inflates the titled row
 * layout and wraps it. bind lets the base class record the item and load the preview image, then
 * fills the name label from the same theme.
 */
package com.bralerix.ui.home.moreapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.MoreAppsItemBinding;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeViewHolder extends ThemeItemViewHolder {
    private final MoreAppsItemBinding binding;
    /**
     * Kept as a field so the base class can load the thumbnail into it through getPreviewImage.
     */
    private final ImageView previewImage;

    @Override
    protected ImageView getPreviewImage() {
        return this.previewImage;
    }
    public CustomizeViewHolder(MoreAppsItemBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
        super(binding.getRoot(), itemClick);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
        this.previewImage = this.binding.previewImage;
    }

    @Override
    public void bind( ThemeItem themeItem) {
        Intrinsics.checkNotNullParameter(themeItem, "themeItem");
        // Runs first so the item is stored for clicks and the thumbnail load starts before the
        // name is set.
        super.bind(themeItem);
        Theme theme = themeItem.getTheme();
        this.binding.nameText.setText(theme.getName());
    }

    public static final CustomizeViewHolder.Factory factory = new CustomizeViewHolder.Factory();

    public static final class Factory {
        public final CustomizeViewHolder create(ViewGroup parent, Function1<? super ThemeItem, Unit> itemClick) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            // attachToRoot is false because the RecyclerView adds the row view itself.
            MoreAppsItemBinding binding = MoreAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CustomizeViewHolder(binding, itemClick);
        }

        private Factory() {
        }
    }

}
