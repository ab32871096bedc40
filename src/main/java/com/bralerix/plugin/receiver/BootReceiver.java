package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bralerix.plugin.manager.DownloadListLoader;

/**
 * After a reboot, fetches the keyboards this theme works with again, so the keyboard matching
 * starts from the server's current list.
 */
public final class BootReceiver extends BroadcastReceiver {

    /**
     * Registers a receiver on the application context, which lives as long as the process.
     */
    public static void register(Context context) {
        // A runtime-registered receiver hears broadcasts only while the process runs. Each call
        // adds another receiver, so call it once.
        context.getApplicationContext().registerReceiver(new BootReceiver(), new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; any delivered broadcast triggers a reload.
        DownloadListLoader.INSTANCE.loadDownloadList();
    }
}
