/*
 * Returns the package name of the keyboard that ThemeManager currently reports. It falls back to a
 * fixed known package when there is no state or the name is empty.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.keyboard.theme.StateHolder;
import app.keyboard.theme.ThemeManager;
import app.keyboard.known.KnownPackages;

public class ThemeNameProvider {

    // fallback when no keyboard package is known
    private static final String DEFAULT_NAME = KnownPackages.knownPackage1;

    public static String getKeyboardPackage(Context context) {
        // The cast requires the application context to be an Application; any other context type
        // throws ClassCastException.
        Application application = (Application) context.getApplicationContext();
        StateHolder holder = ThemeManager.getInstance().getState(application);
        if (holder == null) {
            return DEFAULT_NAME;
        }
        String pkgName = holder.getPackageName();
        // TextUtils.isEmpty covers both null and zero-length names.
        if (TextUtils.isEmpty(pkgName)) {
            return DEFAULT_NAME;
        }
        return pkgName;
    }

}
