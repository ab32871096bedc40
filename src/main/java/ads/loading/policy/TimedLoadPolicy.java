/*
 * Time-gated policy: any load passes once windowMillis has elapsed since the last markLoaded, and
 * otherwise priorities decide.
 */
package ads.loading.policy;

import android.os.SystemClock;

import ad.config.AdUnit;

import java.util.List;

public final class TimedLoadPolicy implements LoadPolicy {
    private final long windowMillis;
    /**
     * Starts at 0, so the first window counts from boot.
     */
    private long lastLoadTime;

    public TimedLoadPolicy(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    /**
     * Example: with a window of 30000 and markLoaded at 100000, only priorities decide at 110000,
     * and anything loads at 130000.
     */
    @Override
    public boolean shouldLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        // Inside the window, load only if every loading unit has a lower priority.
        return SystemClock.elapsedRealtime() - lastLoadTime >= windowMillis
                || loadingAdUnits.stream()
                .noneMatch(it -> it.getPriority() >= loadedAdUnit.getPriority());
    }

    @Override
    public void markLoaded() {
        lastLoadTime = SystemClock.elapsedRealtime();
    }
}
