/*
 * Static helpers over the package manager, the input method manager and the secure settings.
 * getVersionCode builds on getPackageInfo and turns a missing package into -1, and
 * getDefaultInputMethod reduces the settings value to its package name.
 */
package app.keyboard.theme.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.LinkedList;
import java.util.List;

public class PackageUtils {

    /**
     * Package of the current default input method, or "" when none is set.
     */
    public static String getDefaultInputMethod(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component name, e.g. "com.example.kb/.ImeService" gives
        // "com.example.kb"; unflattenFromString returns null for a value without a slash, which
        // yields "" as for an unset value.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component == null ? "" : component.getPackageName();
    }

    /**
     * Version code of the installed package, or -1 when it is not installed.
     */
    public static long getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // getLongVersionCode joins versionCodeMajor and versionCode on newer platforms, so the
        // value can exceed int range.
        return info == null ? -1 : PackageInfoCompat.getLongVersionCode(info);
    }

    public static List<InputMethodInfo> getEnabledInputMethods(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Null when the service is unavailable, so callers must check before iterating.
        return imm == null ? null : imm.getEnabledInputMethodList();
    }

    /**
     * A modifiable copy of the installed packages.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        return new LinkedList<>(context.getPackageManager().getInstalledPackages(0));
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
