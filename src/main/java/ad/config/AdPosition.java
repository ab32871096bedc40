/*
 * Describes one ad placement: an oid, a nested list of AdId groups, and optional settings for
 * format, count, refill, load strategy, timeout and scatter loading. The main constructor stores
 * every argument as given, and the masked constructor substitutes defaults for selected settings
 * and then delegates to it. Equality and hashing cover all eight fields. The ads comparison runs
 * element by element through nested List.equals down to AdId.equals, so two positions built from
 * equal data compare equal.
 */
package ad.config;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents a position for ad placement, which includes
 * OID, ad types, format, count, refill flag, load strategy, timeout, and scatter loading flag.
 */
public final class AdPosition {
    private final String oid;
    private final List<List<AdId>> ads;
    private final Integer format;
    private final Integer count;
    private final Integer refill;
    private final Integer loadStrategy;
    private final Long timeout;
    private final Integer scatterLoading;

    @SuppressWarnings("unchecked")
    public AdPosition(String oid, List<? extends List<AdId>> ads, Integer format, Integer count, Integer refill, Integer loadStrategy, Long timeout, Integer scatterLoading) {
        this.oid = oid;
        // The unchecked cast only relabels the wildcard type; the stored list is the caller's own
        // list, not a copy.
        this.ads = (List<List<AdId>>) (List) ads;
        this.format = format;
        this.count = count;
        this.refill = refill;
        this.loadStrategy = loadStrategy;
        this.timeout = timeout;
        this.scatterLoading = scatterLoading;
    }

    // Kotlin default-arguments constructor: bits set in mask select the default values.
    @SuppressWarnings("unchecked")
    public AdPosition(String oid, List list, Integer format, Integer count, Integer refill, Integer loadStrategy, Long timeout, Integer scatterLoading, int mask, DefaultConstructorMarker marker) {
        // Bits map to defaults as follows: 4 sets format to null, 8 sets count to 1, 0x10 sets
        // refill to 0, 0x20 sets loadStrategy to 0, 0x40 sets timeout to 0L, and 0x80 sets
        // scatterLoading to 0. The oid and the ads list always pass through. E.g. mask 0x48 with
        // count 3 and timeout 500 yields count 1 and timeout 0, leaving the other settings as
        // given.
        this(
                oid,
                list,
                (mask & 4) != 0 ? null : format,
                (mask & 8) != 0 ? Integer.valueOf(1) : count,
                (mask & 0x10) != 0 ? Integer.valueOf(0) : refill,
                (mask & 0x20) != 0 ? Integer.valueOf(0) : loadStrategy,
                (mask & 0x40) != 0 ? Long.valueOf(0L) : timeout,
                (mask & 0x80) != 0 ? Integer.valueOf(0) : scatterLoading
        );
    }

    public List<List<AdId>> getAds() {
        return ads;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getFormat() {
        return format;
    }

    public Integer getLoadStrategy() {
        return loadStrategy;
    }

    public String getOid() {
        return oid;
    }

    public Integer getRefill() {
        return refill;
    }

    public Integer getScatterLoading() {
        return scatterLoading;
    }

    public Long getTimeout() {
        return timeout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdPosition)) {
            return false;
        }

        AdPosition adPosition = (AdPosition) other;

        if (!Objects.equals(oid, adPosition.oid)) {
            return false;
        }

        if (!Objects.equals(ads, adPosition.ads)) {
            return false;
        }

        if (!Objects.equals(format, adPosition.format)) {
            return false;
        }

        if (!Objects.equals(count, adPosition.count)) {
            return false;
        }

        if (!Objects.equals(refill, adPosition.refill)) {
            return false;
        }

        if (!Objects.equals(loadStrategy, adPosition.loadStrategy)) {
            return false;
        }

        if (!Objects.equals(timeout, adPosition.timeout)) {
            return false;
        }
        return Objects.equals(scatterLoading, adPosition.scatterLoading);
    }

    @Override
    public int hashCode() {
        // The field order here matches equals, and null fields add 0, so equal positions hash
        // equally; ads hashes through List.hashCode, which visits every nested AdId.
        int result = oid != null ? oid.hashCode() : 0;
        result = 31 * result + (ads != null ? ads.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (refill != null ? refill.hashCode() : 0);
        result = 31 * result + (loadStrategy != null ? loadStrategy.hashCode() : 0);
        result = 31 * result + (timeout != null ? timeout.hashCode() : 0);
        result = 31 * result + (scatterLoading != null ? scatterLoading.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdPosition(" + "oid=" + oid + ", ads=" + ads + ", format=" + format + ", count=" + count + ", refill=" + refill + ", loadStrategy=" + loadStrategy + ", timeout=" + timeout + ", scatterLoading=" + scatterLoading + ")";
    }
}
