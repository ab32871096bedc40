/*
 * Matches a package when the list passed to updateKeyboards names it or KnownPackages lists it. A
 * listed package takes its minimum version from its entry and ranks by its position, so
 * KeyboardHandler.onPackageAdded prefers earlier entries: with the list [a, b], a ranks 0 and b
 * ranks 1, so a replaces b as default whatever order they arrive in. An unlisted known package
 * falls back to KnownPackages' minimum and ranks Integer.MAX_VALUE, behind every listed one.
 */
package app.keyboard.theme.core.handler;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kikatech.theme.core.config.model.KeyboardInfo;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.known.KnownPackages;
import app.keyboard.type.KeyboardType;

/**
 * The main keyboards: the known packages and those the theme server lists for this theme, in the
 * server's order and with the server's minimum version codes.
 */
public class KeyboardMatchHandler extends KeyboardHandler {

    /**
     * Replaced whole and never changed in place, so a reader sees either the old list or the new
     * one.
     */
    private volatile List<KeyboardInfo> keyboards = new ArrayList<>();

    public KeyboardMatchHandler(Context context) {
        super(context);
    }

    public void updateKeyboards(List<KeyboardInfo> keyboards) {
        // Copied, so later changes to the caller's list do not alter matching.
        this.keyboards = new ArrayList<>(keyboards);
    }

    private int indexOf(String packageName) {
        List<KeyboardInfo> list = keyboards;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).packageName != null && list.get(i).packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean matches(String packageName, PackageInfo info) {
        return indexOf(packageName) >= 0 || KnownPackages.priorityByPackage.containsKey(packageName);
    }

    @Override
    public long getPriority(String packageName) {
        int index = indexOf(packageName);
        return index >= 0 ? keyboards.get(index).versionCode : super.getPriority(packageName);
    }

    @Override
    protected int rank(String packageName) {
        int index = indexOf(packageName);
        return index >= 0 ? index : Integer.MAX_VALUE;
    }

    @Override
    public KeyboardType getKeyboardType() {
        return KeyboardType.MAIN_KEYBOARD;
    }
}
