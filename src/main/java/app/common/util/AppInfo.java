package app.common.util;

import android.content.Context;

import app.keyboard.theme.util.PackageUtils;

public final class AppInfo {
    private AppInfo() {
    }

    /**
     * Package of the keyboard in use (the default input method).
     */
    public static String getKeyboardPackage(Context context) {
        // Returns "" rather than null when no default input method is set.
        return PackageUtils.getDefaultInputMethod(context);
    }

    /**
     * This app's version code.
     */
    public static long getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context, context.getPackageName());
    }

    public static long getKeyboardVersion(Context context, String packageName) {
        // Returns -1 when packageName is not installed.
        return PackageUtils.getVersionCode(context, packageName);
    }
}
