package com.bralerix.data.model;

import java.util.List;

/**
 * The "data" part of a theme list response; the list may be null.
 */
public final class ThemeListData {
    /**
     * Null when absent. ThemeItemMapper.map throws on null, so check first.
     */
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }
}
