package ad.model;

import ad.config.AdUnit;

/**
 * Represents the base class for a general ad,
 * which includes OID and ad unit information.
 */
public class BaseAd {
    private final String oid;
    private final AdUnit adUnit;

    /**
     * Both values are stored as given; neither is checked, so either may be null.
     */
    public BaseAd(String oid, AdUnit adUnit) {
        this.oid = oid;
        this.adUnit = adUnit;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public String getOid() {
        return oid;
    }
}
