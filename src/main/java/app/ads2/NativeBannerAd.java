/*
 * Singleton front that forwards show and load to the shared ad manager with the fixed key
 * "native_banner"; unlike the plain native front it has no getter for the loaded ad.
 */
package app.ads2;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.AdManager;
import ad.model.BannerAd;
import ad.model.Destroyable;

public final class NativeBannerAd {
    public final Destroyable show(ViewGroup parent, Activity activity) {
        // The view is built before load is requested, and the BannerAd is handed back only through
        // its Destroyable type.
        BannerAd ad = AdManager.instance.createNativeView(parent, "native_banner");
        load(activity);
        return ad;
    }

    public final void load(Activity activity) {
        AdManager.instance.load(activity, "native_banner");
    }

    private NativeBannerAd() {
        // No instances.
    }

    public static final NativeBannerAd INSTANCE = new NativeBannerAd();
}
