/*
 * Turns an AdConfig into a flat list of AdProvider objects. buildConfigs first builds one
 * SceneAdCache per usable position through parseConfig, which uses parseItem for each AdId. It
 * then appends a RefillingAdProvider for each share entry and a ChainAdProvider for each chain
 * whose members agree on isFullscreen. Every oid lookup searches the growing results list in
 * order, so shares and chains can only resolve providers added before them. Broken entries are
 * skipped, and they are logged only when AdLog debug is on.
 */
package app.ads.config;

import android.util.Log;

import ad.config.AdConfig;
import ad.config.AdFormats;
import ad.config.AdId;
import ad.config.AdPosition;
import ad.config.AdUnit;
import ad.provider.AdProvider;
import ad.provider.ChainAdProvider;
import ad.provider.RefillingAdProvider;
import ad.provider.SceneAdCache;
import ads.loading.policy.AlwaysLoadPolicy;
import ads.loading.policy.LoadPolicy;
import ads.loading.policy.PriorityLoadPolicy;
import ads.loading.policy.TimedLoadPolicy;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AdConfigParser {

    /**
     * Returns null when the oid is blank or no unit group survives; null inner lists, null items
     * and items rejected by parseItem are dropped before that check.
     */
    private static final AdProvider parseConfig(AdPosition adPosition) {
        Integer format = adPosition.getFormat();
        List<List<AdId>> ads = adPosition.getAds();
        List<List<AdUnit>> adUnitGroups = null;
        if (ads != null) {
            adUnitGroups = new ArrayList<>();
            for (List<AdId> list : ads) {
                if (list == null) continue;
                List<AdUnit> adUnits = new ArrayList<>();
                for (AdId item : list) {
                    // The position's format is only a default; parseItem lets an item's own format
                    // override it.
                    AdUnit adUnit = item == null ? null : parseItem(item, format);
                    if (adUnit != null) {
                        adUnits.add(adUnit);
                    }
                }
                // groups left without any valid unit are dropped
                if (!adUnits.isEmpty()) {
                    adUnitGroups.add(adUnits);
                }
            }
        }
        // Groups with no valid unit were already dropped, so in practice this rejects a position
        // whose list of groups is null or left empty.
        if (oidEmpty(adPosition.getOid()) || adUnitGroupEmpty(adUnitGroups)) {
            if (AdLog.INSTANCE.isDebug()) {
                Log.e(AdLog.INSTANCE.getTag(), adPosition + " config error, skipped");
            }
            return null;
        } else {
            // highest priority first within each group
            List<List<AdUnit>> sortedGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnitGroups, 10));
            for (List<AdUnit> adUnitList : adUnitGroups) {
                // The comparator compares second to first, so a larger priority sorts earlier:
                // priorities 1, 5, 3 become 5, 3, 1, and equal priorities keep their config order
                // because the sort is stable.
                sortedGroups.add(CollectionsKt.sortedWith(adUnitList,
                        (first, second) -> ComparisonsKt.compareValues(second.getPriority(), first.getPriority())));
            }
            adUnitGroups = sortedGroups;
            LoadPolicy policy;
            // Strategy 2 needs a positive timeout; with a null or non-positive timeout it falls
            // through to the priority policy, as do a null strategy and any value other than 1 or
            // 2.
            if (adPosition.getLoadStrategy() != null && adPosition.getLoadStrategy() == 2
                    && adPosition.getTimeout() != null && adPosition.getTimeout() > 0) {
                policy = new TimedLoadPolicy(adPosition.getTimeout());
            } else if (adPosition.getLoadStrategy() != null && adPosition.getLoadStrategy() == 1) {
                policy = AlwaysLoadPolicy.INSTANCE;
            } else {
                policy = PriorityLoadPolicy.INSTANCE;
            }
            Integer count = adPosition.getCount();
            // A null count becomes 1, zero or negative is raised to 1, and 3 stays 3.
            int countCorrect = Math.max(count == null ? 1 : count, 1);
            // Refill and scatter loading are on only for the exact value 1. The format flag is
            // taken from the highest-priority unit of the first group, since sorting happened
            // above.
            return new SceneAdCache(adPosition.getOid(), adUnitGroups, adPosition.getRefill() != null && adPosition.getRefill() == 1,
                    countCorrect, policy, AdFormats.isValidFormat(CollectionsKt.first(CollectionsKt.first(adUnitGroups)).getFormat()),
                    adPosition.getScatterLoading() != null && adPosition.getScatterLoading() == 1
            );
        }
    }

    /**
     * Null or empty positions return an empty list even when shares or chains are configured,
     * because those can only point at providers built from positions.
     */
    public static final List<AdProvider> buildConfigs(AdConfig adConfig) {
        if (adConfig.getPositions() == null || adConfig.getPositions().isEmpty()) {
            return CollectionsKt.emptyList();
        } else {
            ArrayList<AdProvider> results = new ArrayList<>();

            for (AdPosition adPosition : adConfig.getPositions()) {
                AdProvider adProvider = adPosition == null ? null : parseConfig(adPosition);
                if (adProvider != null) {
                    results.add(adProvider);
                }
            }
            // Each share maps a new oid (key) to an existing provider's oid (value) and copies
            // that provider's fullscreen flag. A value that matches nothing is skipped without a
            // log.
            if (adConfig.getShares() != null) {
                for (Map.Entry<String, String> entry : adConfig.getShares().entrySet()) {
                    String provideOid = entry.getKey();
                    String resourceOid = entry.getValue();
                    // If several providers share an oid, the earliest one in results wins.
                    AdProvider first = (CollectionsKt.firstOrNull(results, adProvider -> Objects.equals(adProvider.getOid(), resourceOid)));
                    if (first != null) {
                        results.add(new RefillingAdProvider(provideOid, first, first.isFullscreen()));
                    }
                }
            }
            if (adConfig.getChains() != null) {
                for (Map.Entry<String, List<String>> entry : adConfig.getChains().entrySet()) {
                    String provideOid = entry.getKey();
                    List<String> chain = entry.getValue();

                    List<AdProvider> chainResults = new ArrayList<>();
                    // Oids that match no provider are dropped silently, and the rest keep their
                    // chain order.
                    for (String oid : chain) {
                        AdProvider first = (CollectionsKt.firstOrNull(results, adProvider -> Objects.equals(adProvider.getOid(), oid)));
                        if (first != null) {
                            chainResults.add(first);
                        }
                    }
                    if (!chainResults.isEmpty()) {
                        boolean fullscreen = CollectionsKt.first(chainResults).isFullscreen();
                        boolean allSame = true;
                        if (!chainResults.isEmpty()) {
                            // A single mismatch rejects the whole chain; for example, fullscreen
                            // flags true, true, false fail the check.
                            for (AdProvider it : chainResults) {
                                if (it.isFullscreen() != fullscreen) {
                                    allSame = false;
                                    break;
                                }
                            }
                        }

                        if (allSame) {
                            List<String> childrenOids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chainResults, 10));
                            for (AdProvider provider : chainResults) {
                                childrenOids.add(provider.getOid());
                            }
                            // Children are passed by oid rather than as provider objects, in chain
                            // order with unresolved oids removed.
                            results.add(new ChainAdProvider(provideOid, childrenOids, fullscreen));
                        } else if (AdLog.INSTANCE.isDebug()) {
                            Log.e(AdLog.INSTANCE.getTag(),provideOid + " config error: " + chain + " should ALL be fullscreen（or opposite）format, " +
                                    "skipped");
                        }
                    } else if (AdLog.INSTANCE.isDebug()) {
                        Log.e(AdLog.INSTANCE.getTag(),provideOid + " config error: " + chain + " not available, skipped");
                    }
                }
            }

            return results;
        }
    }

    /**
     * Accepts an item only with a non-blank source, a known format (its own or the position's), a
     * non-null priority and a non-blank value. For example, an item with no format under a
     * position of format 3 yields a unit of format 3, while a missing priority yields null.
     */
    private static final AdUnit parseItem(AdId item, Integer format) {
        Integer realFormat = format;
        if (item.getFormat() != null) {
            realFormat = item.getFormat();
        }

        if (oidEmpty(item.getSource())) return null;
        if (realFormat != null && item.getPriority() != null && !oidEmpty(item.getValue())) {
            return new AdUnit(item.getSource(), realFormat, item.getPriority(), item.getValue(), item.getRefill() != null && item.getRefill() == 1);
        } else {
            return null;
        }
    }

    private static boolean oidEmpty(String value) {
        // Blank means null, empty or only whitespace.
        return value == null || StringsKt.isBlank(value);
    }

    // true when there is no group, or any group holds no unit
    private static boolean adUnitGroupEmpty(List<List<AdUnit>> adUnitGroups) {
        if (adUnitGroups == null || adUnitGroups.isEmpty()) return true;
        for (List<AdUnit> group : adUnitGroups) {
            if (group == null || group.isEmpty()) return true;
        }
        return false;
    }

}
