/*
 * Stateless singleton allowing a load only when no loading unit has equal or higher priority;
 * markLoaded records nothing.
 */
package ads.loading.policy;

import ad.config.AdUnit;

import java.util.List;

public final class PriorityLoadPolicy implements LoadPolicy {
    public static final PriorityLoadPolicy INSTANCE = new PriorityLoadPolicy();

    private PriorityLoadPolicy() {}

    @Override
    public boolean shouldLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        // An empty list gives true; loading priorities 3 and 5 against a loaded priority of 5 give
        // false, since ties block.
        return loadingAdUnits.stream()
                .noneMatch(it -> it.getPriority() >= loadedAdUnit.getPriority());
    }

    @Override
    public void markLoaded() {
        LoadPolicy.PolicyDefaults.markLoaded(this);
    }
}
