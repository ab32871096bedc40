package app.plugin.core.util;

import android.content.Context;

import app.keyboard.theme.StateHolder;
import app.keyboard.theme.ThemeManager;
import app.keyboard.theme.util.PackageUtils;

public final class PackageChecks {
    private PackageChecks() {
    }

    /**
     * True when the keyboard the theme is applied to (ThemeManager's current state) can be found
     * by the package manager.
     */
    public static boolean isPackageInstalled(Context context) {
        StateHolder state = ThemeManager.getInstance().getState(context);
        // A missing state counts as not installed, as does a package the package manager cannot
        // find.
        return state != null && PackageUtils.getPackageInfo(context, state.getPackageName()) != null;
    }
}
