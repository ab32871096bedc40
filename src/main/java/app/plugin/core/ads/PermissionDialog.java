package app.plugin.core.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ikeyboard.theme.blue.butterfly.R;

/**
 * Asks the user to let the app reach the keyboard it applies the theme to, and leads to this
 * app's settings page.
 */
public final class PermissionDialog {
    public static final PermissionDialog INSTANCE = new PermissionDialog();

    private PermissionDialog() {
    }

    /**
     * activity must still be alive, because the dialog is shown in its window.
     */
    public final void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_message)
                .setPositiveButton(R.string.permission_dialog_settings, (dialog, which) -> {
                    // The "package" scheme uri selects this app's own details page, where the user
                    // grants permissions.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
