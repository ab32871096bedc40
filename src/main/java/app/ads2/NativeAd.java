/*
 * Thin singleton front that forwards each call to the shared ad manager with the fixed key
 * "native", for reading the held ad, showing it in a view and loading.
 */
package app.ads2;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.AdManager;
import ad.model.BannerAd;
import ad.model.Destroyable;

public final class NativeAd {
    public final BannerAd getLoadedAd() {
        return AdManager.instance.getAd("native");
    }

    public final Destroyable show(ViewGroup parent, Activity activity) {
        // The view is built from what the manager holds first; the load request comes only after
        // that.
        BannerAd ad = AdManager.instance.createNativeView(parent, "native");
        load(activity);
        return ad;
    }

    public final void load(Activity activity) {
        AdManager.instance.load(activity, "native");
    }

    private NativeAd() {
        // No instances.
    }

    public static final NativeAd INSTANCE = new NativeAd();
}
