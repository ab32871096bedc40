// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds): no real
// ads are served. Loads answer later on the main looper; they fail before initialize(Context) ran
// and for units listed by setFailingAdUnitIds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class MobileAds {
    private static boolean initialized;
    private static final Set<String> failingAdUnitIds = new HashSet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Stand-in only: loads of these unit ids fail; a new call replaces the list. */
    public static void setFailingAdUnitIds(String... adUnitIds) {
        failingAdUnitIds.clear();
        failingAdUnitIds.addAll(Arrays.asList(adUnitIds));
    }

    /** Stand-in only: why a load of this unit fails now, or null when it loads. */
    public static LoadAdError loadError(String adUnitId) {
        if (!initialized) {
            return new LoadAdError("MobileAds not initialized");
        }
        return failingAdUnitIds.contains(adUnitId) ? new LoadAdError("No fill for " + adUnitId) : null;
    }

    /** Stand-in only: runs an SDK answer later on the main looper, as the SDK's callbacks come. */
    public static void post(Runnable answer) {
        mainHandler.post(answer);
    }
}
