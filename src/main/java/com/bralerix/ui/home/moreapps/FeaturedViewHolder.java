/*
 * Row holder for featured themes that shows only a preview image. It keeps the base bind
 * unchanged, so a bound row displays the thumbnail and forwards clicks. Its factory inflates the
 * no-title layout.
 */
package com.bralerix.ui.home.moreapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.MoreAppsItemNoTitleBinding;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedViewHolder extends ThemeItemViewHolder {

    private final ImageView previewImage;

    @Override
    protected ImageView getPreviewImage() {
        return this.previewImage;
    }
    public FeaturedViewHolder(MoreAppsItemNoTitleBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
        super(binding.getRoot(), itemClick);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // The layout's image view becomes the target for the base class thumbnail load.
        this.previewImage = binding.image;
    }

    public static final FeaturedViewHolder.Factory factory = new FeaturedViewHolder.Factory();

    public static final class Factory {
        public final FeaturedViewHolder create(ViewGroup parent, Function1<? super ThemeItem, Unit> itemClick) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            // Inflated with attachToRoot false, because the RecyclerView attaches the view when it
            // lays out the row.
            MoreAppsItemNoTitleBinding binding = MoreAppsItemNoTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeaturedViewHolder(binding, itemClick);
        }

        /**
         * Private, so the static factory field is the only instance.
         */
        private Factory() {
        }
    }

}
