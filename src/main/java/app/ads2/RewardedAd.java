/*
 * Singleton front for the rewarded ad under the key "general_rewarded": callers register
 * listeners, load, check readiness or loading state and show, and every call goes straight to the
 * shared ad manager.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.listener.AdEventListener;

public final class RewardedAd {
    public final boolean isLoaded() {
        // isLoaded reports the manager's isReady for this key, with no further check added here.
        return AdManager.instance.isReady("general_rewarded");
    }

    /**
     * Delegates to the manager's isLoading for this key.
     */
    public final boolean isLoading() {
        return AdManager.instance.isLoading("general_rewarded");
    }

    public final void removeListener(AdEventListener adListener) {
        AdManager.instance.removeListener("general_rewarded", adListener);
    }

    public final void show(Activity activity) {
        AdManager.instance.show(activity, "general_rewarded");
    }

    /**
     * Add and remove use the same key, so a listener must be removed with the same object it was
     * added with.
     */
    public final void addListener(AdEventListener adListener) {
        AdManager.instance.addListener("general_rewarded", adListener);
    }

    public final void load(Activity activity) {
        AdManager.instance.load(activity, "general_rewarded");
    }

    private RewardedAd() {
        // No instances.
    }

    public static final RewardedAd INSTANCE = new RewardedAd();
}
