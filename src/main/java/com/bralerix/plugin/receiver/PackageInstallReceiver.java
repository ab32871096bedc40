package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bralerix.plugin.manager.DownloadListLoader;

/**
 * When an app is installed, which may be a keyboard this theme works with, fetches the keyboard
 * list again; the new match is then broadcast by ThemeManager so the screens redraw.
 */
public final class PackageInstallReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED carries a package: URI. Without this data scheme the filter matches
        // none of them.
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(new PackageInstallReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reloads for every added package, keyboard or not. An app update also sends this action.
        DownloadListLoader.INSTANCE.loadDownloadList();
    }
}
