/*
 * Keeps loaded AdModel entries in insertion order and discards stale ones lazily. Every count,
 * size check and poll first calls removeExpired, while add stores entries without checking. poll
 * sorts the remaining entries by descending priority and removes the head, so callers receive the
 * highest-priority fresh ad.
 */
package ad.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Represents a queue for managing ad models.
 * It handles loaded ads that is fresh.
 */
public final class AdQueue {
    private final LinkedList<AdModel> ads = new LinkedList<>();

    private void removeExpired() {
        Iterator<AdModel> iterator = ads.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isFresh()) {
                iterator.remove();
            }
        }
    }

    private int countByValue(String value) {
        removeExpired();
        int count = 0;
        for (AdModel ad : ads) {
            if (Objects.equals(ad.getAdUnit().getValue(), value)) {
                count++;
            }
        }
        return count;
    }

    private int countBySource(String source) {
        removeExpired();
        int count = 0;
        for (AdModel ad : ads) {
            if (Objects.equals(ad.getSource(), source)) {
                count++;
            }
        }
        return count;
    }

    private void sortByPriority() {
        if (ads.size() > 1) {
            // Collections.sort is stable, so ads of equal priority keep insertion order; e.g.
            // priorities 1, 3, 3 poll out the first-added 3 first.
            Collections.sort(ads, new PriorityComparator());
        }
    }

    public void add(AdModel ad) {
        ads.add(ad);
    }

    public void destroyAll() {
        for (AdModel ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }

    /**
     * Counts fresh ads whose unit priority is at or above the threshold; e.g. priorities 1, 3, 5
     * with threshold 3 give 2.
     */
    public int countAtLeastPriority(int priority) {
        removeExpired();
        int count = 0;
        for (AdModel ad : ads) {
            if (ad.getAdUnit().getPriority() >= priority) {
                count++;
            }
        }
        return count;
    }

    public int size() {
        removeExpired();
        return ads.size();
    }

    public boolean hasSource(String name) {
        return countBySource(name) > 0;
    }

    public boolean hasValue(String id) {
        return countByValue(id) > 0;
    }

    public boolean isNotEmpty() {
        return size() > 0;
    }

    public AdModel poll() {
        removeExpired();
        sortByPriority();
        // Returns null when no fresh ads remain, since LinkedList.poll returns null on an empty
        // list.
        return ads.poll();
    }

    // Orders ads by descending priority.
    private static final class PriorityComparator<T> implements Comparator<AdModel> {
        @Override
        public int compare(AdModel o1, AdModel o2) {
            // Integer.compare with the arguments swapped gives descending order without the
            // overflow risk of subtracting priorities.
            return Integer.compare(o2.getAdUnit().getPriority(), o1.getAdUnit().getPriority());
        }
    }
}
