/*
 * Adapter for the customize list: it builds each row with CustomizeViewHolder, so rows show a
 * preview and a name, while item storage and binding stay in MoreAppsAdapter.
 */
package com.bralerix.ui.home.moreapps;

import android.view.ViewGroup;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeMoreAdapter
        extends MoreAppsAdapter {
        public CustomizeMoreAdapter(
                Function1<? super ThemeItem, Unit> itemClick) {
            super(itemClick);
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        }

        @Override
        public CustomizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Each new holder gets the same click function that this adapter was built with.
                return CustomizeViewHolder.factory.create(parent, getItemClick());
        }
    }
