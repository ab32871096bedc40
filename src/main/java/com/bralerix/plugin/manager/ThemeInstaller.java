/*
 * Chooses how to apply a keyboard theme from the keyboard state that ThemeManager reports for the
 * app context, then applies it either silently or normally, passing five app-specific flags. The
 * state is read once, in the constructor. It fixes both the ApplyAction used and whether
 * openCheckOut does anything, so later state changes are not seen. The class also shows the splash
 * ad on the given activity.
 */
package com.bralerix.plugin.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.keyboard.theme.StateHolder;
import app.keyboard.theme.ThemeManager;
import app.keyboard.type.KeyboardType;
import app.keyboard.apply.ApplyAction;
import app.keyboard.apply.activity.LaunchActivityApply;
import app.keyboard.apply.activity.SetupWizardApply;
import app.keyboard.apply.broadcast.BroadcastApply;
import app.keyboard.apply.noop.NoopApply;
import app.plugin.core.ads.PermissionDialog;
import app.ads2.SplashAd;
import app.plugin.core.util.PackageChecks;

import com.bralerix.plugin.activity.CheckOutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeInstaller {
    private final boolean fbSpecific;
    private final boolean insSpecific;
    private final ApplyAction installer;
    private final int installType;
    private final StateHolder keyboardConfig;
    private final Context context;
    private final boolean ttSpecific;
    private final Activity activity;
    private final boolean waSpecific;
    private final boolean tgSpecific;

    public ThemeInstaller(Activity activity, boolean waSpecific, boolean tgSpecific, boolean insSpecific, boolean ttSpecific, boolean fbSpecific) {
        // A null activity fails here at once, before any state is read.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.waSpecific = waSpecific;
        this.tgSpecific = tgSpecific;
        this.insSpecific = insSpecific;
        this.ttSpecific = ttSpecific;
        this.fbSpecific = fbSpecific;

        this.context = activity.getApplicationContext();
        this.keyboardConfig = ThemeManager.getInstance().getState(context);
        this.installType = keyboardConfig.getState();
        ApplyAction installer;
        // State 3 gives SetupWizardApply for a PRE_INSTALL_KEYBOARD type and LaunchActivityApply
        // for any other type. State 4 gives BroadcastApply and also enables openCheckOut. State 2
        // and every other value share NoopApply.
        switch (this.installType) {
            case 3:
                if (KeyboardType.PRE_INSTALL_KEYBOARD == keyboardConfig.getKeyboardType()) {
                    installer = new SetupWizardApply();
                } else {
                    installer = new LaunchActivityApply();
                }
                break;
            case 2:
                installer = new NoopApply();
                break;
            case 4:
                installer = new BroadcastApply();
                break;
            default:
                installer = new NoopApply();
        }
        this.installer = installer;
    }

    public final void startInstall() {
        // Uses the package name captured with the state at construction, not a fresh lookup.
        this.installer.applySilently(this.context, this.keyboardConfig.getPackageName(), this.waSpecific, this.tgSpecific, this.insSpecific, this.ttSpecific, this.fbSpecific);
    }

    public final boolean showSplashAd() {
        // Returns whatever SplashAd reports for showing on the stored activity.
        return SplashAd.INSTANCE.show(this.activity);
    }

    public final void install() {
        // Same arguments as startInstall, but through apply instead of applySilently.
        this.installer.apply(this.context, this.keyboardConfig.getPackageName(), this.waSpecific, this.tgSpecific, this.insSpecific, this.ttSpecific, this.fbSpecific);
    }

    public final void openCheckOut() {
        // Only state 4 opens checkout; for any other state this returns without doing anything.
        if (this.installType == 4) {
            Intent intent = new Intent(this.activity, CheckOutActivity.class);
            intent.putExtra("wa_specific_theme", this.waSpecific);
            intent.putExtra("tg_specific_theme", this.tgSpecific);
            intent.putExtra("ins_specific_theme", this.insSpecific);
            intent.putExtra("tt_specific_theme", this.ttSpecific);
            intent.putExtra("fb_specific_theme", this.fbSpecific);
            // The result returns to this activity's onActivityResult under request code 102.
            activity.startActivityForResult(intent, 102);
            // The permission dialog sits on this activity, which is back on top once checkout
            // finishes, when the package check fails.
            if (!PackageChecks.isPackageInstalled(context)) {
                PermissionDialog.INSTANCE.show(activity);
            }
        }
    }
}
