/*
 * Reads and writes int values in the app's default shared preferences, with the key and default
 * chosen by the caller.
 */
package prefs.local.store.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values in the default shared preferences.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes in the background, while a getInt made right after this call already
        // returns the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
