/*
 * Stateless singleton policy that approves every load request whatever the units; markLoaded
 * defers to the shared no-op default, so nothing is recorded.
 */
package ads.loading.policy;

import ad.config.AdUnit;

import java.util.List;

public final class AlwaysLoadPolicy implements LoadPolicy {
    public static final AlwaysLoadPolicy INSTANCE = new AlwaysLoadPolicy();

    private AlwaysLoadPolicy() {}

    @Override
    public void markLoaded() {
        LoadPolicy.PolicyDefaults.markLoaded(this);
    }

    @Override
    public boolean shouldLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        return true;
    }
}
