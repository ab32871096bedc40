/*
 * Matches only system apps that have an activity for the setup-wizard action, looking the package
 * info up itself when none is passed. Minimum version and rank are the KeyboardHandler defaults.
 */
package app.keyboard.theme.core.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.keyboard.theme.util.PackageUtils;
import app.keyboard.type.KeyboardType;

/**
 * Keyboards that came with the device (system apps) and take the theme through their setup
 * wizard (see SetupWizardApply).
 */
public class PreInstallHandler extends KeyboardHandler {

    public PreInstallHandler(Context context) {
        super(context);
    }

    @Override
    public boolean matches(String packageName, PackageInfo info) {
        // onPackageAdded may pass null info; a package that is not installed then stays null and
        // does not match.
        if (info == null) info = PackageUtils.getPackageInfo(context, packageName);
        if (info == null || info.applicationInfo == null
                || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return false;
        }
        Intent setupIntent = new Intent("com.kikatech.keyboard.kika.action.SETUP_WIZARD");
        // Limits the query to this package, so another app's setup activity cannot make it match.
        setupIntent.setPackage(packageName);
        return !context.getPackageManager().queryIntentActivities(setupIntent, 0).isEmpty();
    }

    @Override
    public KeyboardType getKeyboardType() {
        return KeyboardType.PRE_INSTALL_KEYBOARD;
    }
}
