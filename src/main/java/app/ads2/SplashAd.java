package app.ads2;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.listener.AdEventListener;

public final class SplashAd {
    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * True only when the manager's show returns a non-null result for "splash".
     */
    public final boolean show(Activity activity) {
        return AdManager.INSTANCE.show(activity, "splash") != null;
    }

    public final void removeListener(AdEventListener adListener) {
        AdManager.INSTANCE.removeListener("splash", adListener);
    }

    /**
     * Shows first, then loads, so the current ad is used before the next request replaces it. Load
     * runs whether or not show succeeded.
     */
    public final void showAndLoad(Activity activity) {
        show(activity);
        load(activity);
    }

    public final void addListener(AdEventListener adListener) {
        AdManager.INSTANCE.addListener("splash", adListener);
    }

    public final void load(Activity activity) {
        AdManager.INSTANCE.load(activity, "splash");
    }

    private SplashAd() {
        // No instances.
    }

    /**
     * Assigned once in the static initializer from AdManager's readiness for "splash".
     */
    private static final boolean loaded;
    public static final SplashAd INSTANCE = new SplashAd();

    static {
        loaded = AdManager.INSTANCE.isReady("splash");
    }
}
