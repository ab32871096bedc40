package app.keyboard.theme.core.handler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import app.keyboard.known.KnownPackages;
import app.keyboard.theme.util.PackageUtils;
import app.keyboard.type.KeyboardType;

/**
 * Recognises one kind of keyboard. Between two resets it collects the packages reported to it:
 * the best one whose version reaches its minimum is the default package, the first one below its
 * minimum is the secondary package.
 */
public abstract class KeyboardHandler {

    protected final Context context;
    /**
     * An empty string means no package yet, and the isEmpty checks below rely on that. These
     * fields are never null.
     */
    private String defaultPackageName = "";
    private String secondaryPackageName = "";

    public KeyboardHandler(Context context) {
        this.context = context;
    }

    /**
     * Whether the package is a keyboard of this kind; info may be null.
     */
    public abstract boolean matches(String packageName, PackageInfo info);

    public abstract KeyboardType getKeyboardType();

    /**
     * The lowest version code of the package that takes the theme.
     */
    public long getPriority(String packageName) {
        return KnownPackages.getPriority(packageName);
    }

    /**
     * Order among matching packages, lower is better.
     */
    protected int rank(String packageName) {
        return 0;
    }

    public void reset() {
        defaultPackageName = "";
        secondaryPackageName = "";
    }

    public void onPackageAdded(String packageName, PackageInfo info) {
        if (!matches(packageName, info)) return;
        // A given info avoids a package lookup. Without info, an uninstalled package reads as
        // version -1.
        long version = info != null ? PackageInfoCompat.getLongVersionCode(info)
                : PackageUtils.getVersionCode(context, packageName);
        // A version equal to the minimum qualifies. For example, minimum 100 and version 100 may
        // become the default.
        if (version >= getPriority(packageName)) {
            // A tie keeps the earlier package. With the base rank of 0, the first qualifying
            // package stays default.
            if (TextUtils.isEmpty(defaultPackageName) || rank(packageName) < rank(defaultPackageName)) {
                defaultPackageName = packageName;
            }
        } else if (TextUtils.isEmpty(secondaryPackageName)) {
            secondaryPackageName = packageName;
        }
    }

    public String getDefaultPackageName() {
        return defaultPackageName;
    }

    public String getSecondaryPackageName() {
        return secondaryPackageName;
    }
}
