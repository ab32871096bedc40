// Stand-in for the analytics SDK (which can't be had here): writes each event, with its
// category, action, tag and params, to android.util.Log under the tag "Analytics".
package app.analytics;

import android.content.Context;
import android.util.Log;

import app.event.EventBundle.AnalyticsParams;

public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void init(Context context, String appKey, String secret) {
        Log.i(TAG, "init " + appKey);
    }

    public static void logEvent(Context context, String category, String action) {
        logEvent(context, category, action, null);
    }

    public static void logEvent(Context context, String category, String action, AnalyticsParams params) {
        Log.i(TAG, category + " " + action + " " + (params == null ? "{}" : params));
    }

    public static void logEventWithExtras(Context context, String category, String action, AnalyticsParams extras) {
        logEvent(context, category, action, extras);
    }

    public static void logEventWithTag(Context context, String category, String action, String tag, AnalyticsParams params) {
        logEvent(context, category, action + " [" + tag + "]", params);
    }

    public static void trackEvent(Context context, String category, String action) {
        logEvent(context, category, action, null);
    }
}
