/*
 * Shared base for both theme lists. It holds the item list and the click function, binds rows by
 * position, and leaves the creation of holders to its subclasses.
 */
package com.bralerix.ui.home.moreapps;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MoreAppsAdapter
        extends RecyclerView.Adapter<ThemeItemViewHolder> {

    private final Function1<ThemeItem, Unit> itemClick;
    /**
     * The adapter owns this list, and replaceItems fills it by copying elements, so later changes
     * to the caller's list do not reach it.
     */
    private final ArrayList<ThemeItem> themes = new ArrayList<>();

    public MoreAppsAdapter(
            Function1<? super ThemeItem, Unit> itemClick) {
        super();
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // The cast only drops the wildcard, because a function that takes any supertype of
        // ThemeItem also accepts a ThemeItem.
        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;
    }

    protected final Function1<ThemeItem, Unit> getItemClick() {
        return itemClick;
    }

    @Override
    public void onBindViewHolder(ThemeItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ThemeItem item = themes.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "themes[position]");
        holder.bind(item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void replaceItems(List<ThemeItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        themes.clear();
        themes.addAll(items);
        // Rebinds every visible row, because no per-item differences are computed.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return themes.size();
    }
}
