/*
 * Holds native ad options keyed by oid, which AdMobSource reads when it builds a native loader.
 * The map passed to the constructor is stored as given.
 */
package app.ads.admob;

import app.ads.nativead.AdMobNativeAdOptions;

import java.util.Map;

public final class AdMobNativeOptions {
    private final Map<String, AdMobNativeAdOptions> options;

    /**
     * @param adMobNativeAdOptions AdMobNativeAdOptions objects. Keys are OID.
     */

    public AdMobNativeOptions(Map<String, ? extends AdMobNativeAdOptions> adMobNativeAdOptions) {
        options = (Map<String, AdMobNativeAdOptions>) adMobNativeAdOptions;
    }

    public final Map<String, AdMobNativeAdOptions> getOptions() {
        return options;
    }
}
