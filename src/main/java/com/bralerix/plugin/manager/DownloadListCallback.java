/*
 * Receives the theme download-list response, unwraps it to its list of keyboards, and hands that
 * list to ThemeManager to update the matched keyboards.
 */
package com.bralerix.plugin.manager;

import com.kikatech.theme.core.config.model.DownloadList;
import com.kikatech.theme.core.config.model.KeyboardInfo;
import com.bralerix.plugin.request.model.ResultData;

import java.util.List;

import app.keyboard.theme.ThemeManager;
import retrofit2.Response;

public final class DownloadListCallback extends app.plugin.core.network.http.RequestClient.ResponseCallback<ResultData<DownloadList>> {
    DownloadListCallback() {
    }

    @Override
    public void onSuccess(Response<ResultData<DownloadList>> response, ResultData<DownloadList> body) {
        // A null body, null data or null list each end the call quietly, with no update.
        DownloadList data = null;
        if (body != null) {
            data = body.getData();
        }
        List<KeyboardInfo> list = null;
        if (data != null) {
            list = data.downloadList;
        }
        if (list == null) {
            return;
        }
        // Uses App.getAppContext, which App.onCreate sets before it starts this request.
        ThemeManager.getInstance().updateMatchedKeyboards(App.getAppContext(), list);
    }
}
