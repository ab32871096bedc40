// Stand-in for the cross-promotion SDK's helper (the SDK can't be had here): opens a pushed
// app's store page.
package com.smartcross.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smartcross.app.model.PushMsgContentSmartCrossList;

public final class SmartCrossHelper {
    private SmartCrossHelper() {
    }

    /**
     * Opens the store page of the push's package with the given install referrer: the store app
     * through market://, else the Play Store web page.
     */
    public static void openPushTarget(Context context, PushMsgContentSmartCrossList push, String referrer) {
        String query = "details?id=" + Uri.encode(push.getPkgname()) + "&referrer=" + Uri.encode(referrer);
        try {
            context.startActivity(viewIntent("market://" + query));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(viewIntent("https://play.google.com/store/apps/" + query));
            } catch (ActivityNotFoundException ignored) {
                // No browser either: nothing can show the page.
            }
        }
    }

    private static Intent viewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
