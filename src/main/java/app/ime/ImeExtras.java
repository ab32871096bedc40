package app.ime;

import android.content.Context;

import app.analytics.AnalyticsParams;
import app.keyboard.known.KnownPackages;
import app.keyboard.theme.StateHolder;
import app.keyboard.theme.ThemeManager;
import f.m.b.d_2;

/**
 * Builds the analytics extra that records which keyboard is installed, as the value under
 * "installed".
 */
public final class ImeExtras {

    public static final AnalyticsParams installedExtras(Context context) {
        d_2.d(context, "context");
        AnalyticsParams extra = new AnalyticsParams();

        StateHolder state = ThemeManager.getInstance().getState(context);
        // state 1: no keyboard installed
        if (state.getState() == 1) {
            extra = extra.c("installed", "not");
            d_2.c(extra, "extra.put(INSTALLED, NOT)");
            return extra;
        }

        String packageName = state.getPackageName();
        String imeName;
        // Packages are compared in order, so a package matching more than one constant gets the
        // first label; anything unmatched is reported as "other".
        if (d_2.a(packageName, KnownPackages.getPriority)) {
            imeName = "pro";
        } else if (d_2.a(packageName, KnownPackages.decode) || d_2
            .a(packageName, KnownPackages.knownPackage3)) {
            imeName = "nova";
        } else if (d_2.a(packageName, KnownPackages.knownPackage4)) {
            imeName = "lumo";
        } else {
            imeName = "other";
        }
        extra = extra.c("installed", imeName);
        d_2.c(extra, "extra.put(INSTALLED, imeName)");

        return extra;
    }
}
