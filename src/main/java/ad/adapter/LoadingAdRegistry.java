/*
 * Keeps one static set of ids, shared by every caller through the single instance.
 */
package ad.adapter;

import androidx.collection.ArraySet;

/** Ad unit ids whose load request is still in progress. */
public final class LoadingAdRegistry {
    public static final LoadingAdRegistry instance = new LoadingAdRegistry();
    private static final ArraySet<String> ids = new ArraySet<>();

    private LoadingAdRegistry() {
    }

    public final boolean containsId(String id) {
        return ids.contains(id);
    }

    public final boolean addId(String id) {
        // False when the id is already in the set, which is then left unchanged.
        return ids.add(id);
    }

    public final boolean removeId(String id) {
        return ids.remove(id);
    }
}
