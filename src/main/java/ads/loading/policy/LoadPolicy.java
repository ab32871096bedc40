/*
 * Contract deciding whether an ad unit may load given units still loading, plus an after-load
 * hook.
 */
package ads.loading.policy;

import ad.config.AdUnit;

import java.util.List;

public interface LoadPolicy {
    boolean shouldLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits);

    void markLoaded();

    final class PolicyDefaults {
        public static void markLoaded(LoadPolicy policy) {
            // Nothing to record by default.
        }
    }
}
