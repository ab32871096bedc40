// Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk): no real ads are served.
// Loads of the MAX stand-ins answer later on the main looper, and a unit listed by
// setFailingAdUnitIds fails to load.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private static final Set<String> failingAdUnitIds = new HashSet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean initialized;

    private AppLovinSdk() {
    }

    /** One SDK per process. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Marks the SDK initialized; MAX loads are answered from then on. */
    public void initializeSdk() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Stand-in only: loads of these unit ids fail; a new call replaces the list. */
    public static void setFailingAdUnitIds(String... adUnitIds) {
        failingAdUnitIds.clear();
        failingAdUnitIds.addAll(Arrays.asList(adUnitIds));
    }

    /** Stand-in only: why a load of this unit fails now, or null when it loads. */
    public static String loadError(String adUnitId) {
        if (instance == null || !instance.initialized) {
            return "AppLovin SDK not initialized";
        }
        return failingAdUnitIds.contains(adUnitId) ? "No fill for " + adUnitId : null;
    }

    /** Stand-in only: runs an SDK answer later on the main looper, as the SDK's callbacks come. */
    public static void post(Runnable answer) {
        mainHandler.post(answer);
    }
}
