/*
 * Base row holder for both lists. bind stores the item and loads its thumbnail into the subclass's
 * image view. A click listener set in the constructor passes the last bound item to the click
 * function.
 */
package com.bralerix.ui.home.moreapps;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeItemViewHolder
        extends RecyclerView.ViewHolder {

    private final Function1<ThemeItem, Unit> itemClick;

    /**
     * Null until the first bind, and replaced on each later bind when the holder is reused.
     */
    private ThemeItem item;

    public ThemeItemViewHolder(
            View itemView,
            Function1<? super ThemeItem, Unit> itemClick
    ) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");

        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;
        // The listener is set only once. It reads the item at click time, so it follows rebinding
        // without being reset.
        itemView.setOnClickListener(view ->
                onItemClicked(this, view));
    }

    private static final void onItemClicked(ThemeItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");

        ThemeItem item = holder.item;

        // A click before any bind finds no item and does nothing.
        if (item != null) {
            holder.itemClick.invoke(item);
        }
    }
    public void bind(ThemeItem themeItem) {
        Intrinsics.checkNotNullParameter(themeItem, "themeItem");
        this.item = themeItem;

        Theme itemTheme =  themeItem.getTheme();
        // The radius is read in pixels from a dimension resource, so the corners scale with screen
        // density.
        int cornerRadius =
                this.itemView.getResources()
                        .getDimensionPixelSize(
                                R.dimen.more_apps_item_corner
                        );
        // The placeholder shows until the thumbnail is ready. The bitmap pool lets the rounding
        // transform reuse bitmaps, and the last argument sets a zero margin.
        Glide.with(this.itemView.getContext())
                .load(itemTheme.getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(
                        new RoundedCornersTransformation(
                                Glide.get(this.itemView.getContext()).getBitmapPool(), cornerRadius, 0
                        )
                )
                .into(getPreviewImage());

    }

    /**
     * Each subclass supplies the image view from its own layout.
     */
    protected abstract ImageView getPreviewImage();
}
