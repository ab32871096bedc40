/*
 * Builds an analytics parameter set with one "installed" entry that labels the keyboard the theme
 * state points at, mapping the state's package name to a short label, where packages two and three
 * share a label and any unmatched package becomes "other".
 */
package app.ime;

import android.content.Context;

import app.event.EventBundle.AnalyticsParams;
import app.keyboard.known.KnownPackages;
import app.keyboard.theme.StateHolder;
import app.keyboard.theme.ThemeManager;
import kotlin.jvm.internal.Intrinsics;

public final class ImeExtras {

    public static final AnalyticsParams installedExtras(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AnalyticsParams extra = new AnalyticsParams();

        StateHolder state = ThemeManager.getInstance().getState(context);
        // state 1: no keyboard installed
        if (state.getState() == 1) {
            return extra.put("installed", "not");
        }

        // Example: a package name equal to knownPackage3 takes the second branch, so it gets the
        // same label as knownPackage2.
        String packageName = state.getPackageName();
        String imeName;
        if (Intrinsics.areEqual(packageName, KnownPackages.knownPackage1)) {
            imeName = "pro";
        } else if (Intrinsics.areEqual(packageName, KnownPackages.knownPackage2) || Intrinsics
            .areEqual(packageName, KnownPackages.knownPackage3)) {
            imeName = "nova";
        } else if (Intrinsics.areEqual(packageName, KnownPackages.knownPackage4)) {
            imeName = "lumo";
        } else {
            imeName = "other";
        }
        return extra.put("installed", imeName);
    }
}
