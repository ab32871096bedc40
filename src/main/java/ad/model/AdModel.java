/*
 * Wraps one loaded ad object together with its oid, ad unit and source, and stamps the moment of
 * construction from the monotonic clock. isFresh measures age against that stamp, and AdQueue uses
 * it to drop stale entries. destroy hands the model to the shared AdManager before logging in
 * debug mode.
 */
package ad.model;

import ad.config.AdUnit;
import android.os.SystemClock;
import android.util.Log;
import app.ads.AdManager;
import app.ads.config.AdLog;

import java.util.Objects;

/**
 * Represents a model for an ad,
 * which includes the OID, ad unit, ad content, source, and loading time.
 * Provides methods for managing the ad's lifecycle,
 * including destruction and freshness checks.
 */
public final class AdModel {
    private static final Companion Companion = new Companion();
    private final String oid;
    private final AdUnit adUnit;
    private final Object ad;
    private final String source;
    /**
     * Set once at construction. SystemClock.elapsedRealtime counts milliseconds since boot
     * including sleep, so changing the device clock neither ages nor refreshes the ad.
     */
    private final long loadTime = SystemClock.elapsedRealtime();

    public AdModel(String oid, AdUnit adUnit, Object ad, String source) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.ad = ad;
        this.source = source;
    }

    public void destroy() {
        // Release goes through the manager with this model as argument; the log line runs only
        // when AdLog reports debug mode.
        AdManager.instance.destroyAdModel(this);
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) {
            Log.d(log.getTag(), getOid() + " " + getAdUnit() + " destroyed");
        }
    }

    public Object getAd() {
        return ad;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public String getOid() {
        return oid;
    }

    public String getSource() {
        return source;
    }

    public boolean isFresh() {
        // The bound is inclusive, so an ad exactly 3000000 ms old still counts as fresh and one at
        // 3000001 ms does not.
        return (SystemClock.elapsedRealtime() - loadTime) <= 3000000L; // 50 minutes
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdModel)) {
            return false;
        }

        AdModel adModel = (AdModel) other;

        if (!Objects.equals(oid, adModel.oid)) {
            return false;
        }

        if (!Objects.equals(adUnit, adModel.adUnit)) {
            return false;
        }

        if (!Objects.equals(ad, adModel.ad)) {
            return false;
        }

        return Objects.equals(source, adModel.source);
    }

    @Override
    public int hashCode() {
        int result = oid.hashCode();
        result = 31 * result + adUnit.hashCode();
        result = 31 * result + ad.hashCode();
        result = 31 * result + source.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AdModel(" + "oid=" + oid + ", adUnit=" + adUnit + ", ad=" + ad + ", source=" + source + ")";
    }

    private static final class Companion {
        private Companion() { }
    }
}
