package app.ads.admob;

import app.ads.nativead.NativeAdOptions2;

import java.util.Map;

public final class AdMobNativeOptions {
    private final Map<String, NativeAdOptions2> options;

    /**
     * @param adMobNativeAdOptions NativeAdOptions2 objects. Keys are OID.
     */

    public AdMobNativeOptions(Map<String, ? extends NativeAdOptions2> adMobNativeAdOptions) {
        // The unchecked cast does not copy the map, so later changes to the caller's map are seen
        // by lookups.
        options = (Map<String, NativeAdOptions2>) adMobNativeAdOptions;
    }

    public final Map<String, NativeAdOptions2> getOptions() {
        return options;
    }
}
