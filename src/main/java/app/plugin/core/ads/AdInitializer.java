package app.plugin.core.ads;

import android.app.Application;

/**
 * Sets up the ad layer when the app starts.
 */
public final class AdInitializer {
    public static final AdInitializer INSTANCE = new AdInitializer();

    private AdInitializer() {
    }

    public final void init(Application application) {
    }
}
