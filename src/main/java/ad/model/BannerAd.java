package ad.model;

import ad.config.AdUnit;
import android.util.Log;
import android.view.ViewGroup;
import app.ads.config.AdLog;

/**
 * Represents an abstract base class for a banner ad.
 * It handles displaying the banner ad and releasing associated resources.
 * <p>
 * Subclasses must implement the {@code show(ViewGroup)} method to display the ad.
 * <p>
 * It also manages resource cleanup through the {@code releaseResources()} method.
 * The {@code destroy()} method is final and cannot be overridden.
 */
public abstract class BannerAd extends BaseAd implements Destroyable {
    public BannerAd(String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }

    public abstract void show(ViewGroup container);

    protected abstract void releaseResources();

    /**
     * Final so subclasses hook cleanup only through releaseResources, which always runs before the
     * log line.
     */
    @Override
    public final void destroy() {
        releaseResources();
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) {
            Log.v(log.getTag(), getOid() + " " + getAdUnit() + " destroyed");
        }
    }
}
