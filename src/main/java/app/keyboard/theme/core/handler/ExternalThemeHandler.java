package app.keyboard.theme.core.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.keyboard.type.KeyboardType;

/**
 * Keyboards that take external themes: they receive the theme broadcast whose action is their own
 * package name (see BroadcastApply).
 */
public class ExternalThemeHandler extends KeyboardHandler {

    public ExternalThemeHandler(Context context) {
        super(context);
    }

    @Override
    public boolean matches(String packageName, PackageInfo info) {
        // The action is the package name itself, so only a receiver declared for that exact action
        // counts.
        Intent themeIntent = new Intent(packageName);
        themeIntent.setPackage(packageName);
        // info is not used. A package that is not installed finds no receiver and does not match.
        return !context.getPackageManager().queryBroadcastReceivers(themeIntent, 0).isEmpty();
    }

    @Override
    public KeyboardType getKeyboardType() {
        return KeyboardType.THEME_KEYBOARD;
    }
}
