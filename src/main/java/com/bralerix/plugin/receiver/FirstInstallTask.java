package com.bralerix.plugin.receiver;

import android.content.Context;

import app.common.util.NetworkUtils;

import com.bralerix.plugin.manager.DownloadListLoader;

/**
 * The first run after install: fetches the keyboards this theme works with, when a network is up.
 */
public final class FirstInstallTask {
    private final Context context;

    public FirstInstallTask(Context context) {
        // Keeps the application context so the task holds no activity.
        this.context = context.getApplicationContext();
    }

    public void execute() {
        // With no network nothing is fetched, and this task does not try again.
        if (NetworkUtils.isNetworkAvailable(context)) {
            DownloadListLoader.INSTANCE.loadDownloadList();
        }
    }
}
