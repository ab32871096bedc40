/*
 * Single shared entry point that sends the theme request and gives each request a new
 * DownloadListCallback for its response.
 */
package com.bralerix.plugin.manager;

import app.plugin.core.request.ThemeRequests;

public final class DownloadListLoader {
    public static final DownloadListLoader INSTANCE = new DownloadListLoader();

    private DownloadListLoader() {
    }

    public final void loadDownloadList() {
        ThemeRequests.request(new DownloadListCallback());
    }
}
