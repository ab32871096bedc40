package com.bralerix.data.model;

import java.util.ArrayList;
import java.util.List;

public final class ThemeItemMapper {
    private ThemeItemMapper() {
    }

    /**
     * Wraps each theme in a list item, in order; null entries are left out, since the items are
     * read without checks.
     */
    public static List<ThemeItem> map(List<Theme> themes) {
        // Sized for every entry, nulls included, so the result may be shorter. A null list throws
        // NullPointerException here.
        List<ThemeItem> items = new ArrayList<>(themes.size());
        for (Theme theme : themes) {
            if (theme != null) {
                items.add(new ThemeItem(theme));
            }
        }
        return items;
    }
}
