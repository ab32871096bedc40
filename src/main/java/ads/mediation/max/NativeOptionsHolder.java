/*
 * Wraps the per-oid native options map that MaxAdapter.loadAd looks up by oid.
 */
package ads.mediation.max;

import ads.mediation.max.nativead.NativeOptionsProvider;

import java.util.Map;

public final class NativeOptionsHolder {
    private final Map<String, NativeOptionsProvider> options;

    public NativeOptionsHolder(Map<String, ? extends NativeOptionsProvider> maxNativeAdOptions) {
        // The unchecked cast keeps the caller's map itself, not a copy.
        options = (Map<String, NativeOptionsProvider>) maxNativeAdOptions;
    }

    public final Map<String, NativeOptionsProvider> getOptions() {
        return options;
    }
}
