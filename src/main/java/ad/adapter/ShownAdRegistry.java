package ad.adapter;

import androidx.collection.ArraySet;

/** Ad unit ids whose load request is still in progress. */
public final class ShownAdRegistry {
    public static final ShownAdRegistry instance = new ShownAdRegistry();
    private static final ArraySet<String> ids = new ArraySet<>();

    private ShownAdRegistry() {
    }

    public final boolean containsId(String str) {
        return ids.contains(str);
    }

    public final boolean addId(String str) {
        // Returns false when the id is already present.
        return ids.add(str);
    }

    public final boolean removeId(String str) {
        return ids.remove(str);
    }
}
