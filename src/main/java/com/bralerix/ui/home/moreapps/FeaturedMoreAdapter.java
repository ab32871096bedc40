/*
 * Adapter for the featured list. It differs from the customize adapter only in building
 * FeaturedViewHolder rows, which show the preview image without a name.
 */
package com.bralerix.ui.home.moreapps;

import android.view.ViewGroup;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedMoreAdapter
        extends MoreAppsAdapter {
    public FeaturedMoreAdapter(
            Function1<? super ThemeItem, Unit> itemClick) {
        super(itemClick);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
    }

    @Override
    public FeaturedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passes the stored click function on to every new holder.
        return FeaturedViewHolder.factory.create(parent, getItemClick());
    }
}
