/*
 * Singleton front for the "splash" ad key that forwards readiness, listener, show and load calls
 * to the shared ad manager, plus showAndLoad, which chains a show and a load.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.listener.AdEventListener;

public final class SplashAd {
    public final boolean isLoaded() {
        return AdManager.instance.isReady("splash");
    }

    public final boolean show(Activity activity) {
        // Turns the manager's show result into a flag: true when it returned any non-null object,
        // false for null.
        return AdManager.instance.show(activity, "splash") != null;
    }

    public final void removeListener(AdEventListener adListener) {
        AdManager.instance.removeListener("splash", adListener);
    }

    public final void showAndLoad(Activity activity) {
        // The boolean from show is ignored, so a load is requested even when nothing was shown.
        show(activity);
        load(activity);
    }

    public final void addListener(AdEventListener adListener) {
        AdManager.instance.addListener("splash", adListener);
    }

    public final void load(Activity activity) {
        AdManager.instance.load(activity, "splash");
    }

    private SplashAd() {
        // No instances.
    }

    public static final SplashAd INSTANCE = new SplashAd();
}
