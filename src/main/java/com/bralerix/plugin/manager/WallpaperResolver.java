/*
 * Resolves the drawable ID for the keyboard wallpaper once and keeps it in a static field for all
 * later calls.
 */
package com.bralerix.plugin.manager;

import android.content.res.Resources;

import com.ikeyboard.theme.blue.butterfly.R;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResolver {
    /**
     * 0 means not resolved yet, since getWallpaperId caches whatever findWallpaperId returns.
     */
    private static int cachedWallpaperId;

    private static final int findWallpaperId(Resources resources) {
        try {
            // Looks the drawable up by name. getIdentifier returns 0 when it is missing, and that
            // case, like any exception, falls back to keyboard_background.
            int id = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.blue.butterfly");
            if (id != 0) {
                return id;
            }
            return R.drawable.keyboard_background;
        } catch (Exception e) {
            return R.drawable.keyboard_background;
        }
    }

    public static final int getWallpaperId(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        int cached = cachedWallpaperId;
        if (cached != 0) {
            return cached;
        }
        int wallpaperId = findWallpaperId(resources);
        cachedWallpaperId = wallpaperId;
        return wallpaperId;
    }
}
