/*
 * Holds three final references to ad configuration: a list of positions, a map of string shares,
 * and a map from string keys to string lists. Each field keeps the exact object the caller passed,
 * with no copying. Equality, hashing and text output all derive from the three fields together.
 */
package ad.config;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Represents the configuration for ads,
 * which includes ad positions, ad chains,
 * and ad shares.
 */
public final class AdConfig {
    private final List<AdPosition> positions;
    private final Map<String, String> shares;
    private final Map<String, List<String>> chains;

    @SuppressWarnings("unchecked")
    public AdConfig(List<AdPosition> positions, Map<String, String> shares, Map<String, ? extends List<String>> chains) {
        this.positions = positions;
        this.shares = shares;
        // The cast changes only the compile-time type, so the stored map is the caller's own
        // object and later changes to it show through getChains.
        this.chains = (Map<String, List<String>>) (Map) chains;
    }

    public Map<String, List<String>> getChains() {
        return chains;
    }

    public List<AdPosition> getPositions() {
        return positions;
    }

    public Map<String, String> getShares() {
        return shares;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdConfig)) {
            return false;
        }

        AdConfig adConfig = (AdConfig) other;

        if (!Objects.equals(positions, adConfig.positions)) {
            return false;
        }

        if (!Objects.equals(shares, adConfig.shares)) {
            return false;
        }
        return Objects.equals(chains, adConfig.chains);
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0 and compare equal to null in equals, which keeps the two methods
        // consistent.
        int result = positions != null ? positions.hashCode() : 0;
        result = 31 * result + (shares != null ? shares.hashCode() : 0);
        result = 31 * result + (chains != null ? chains.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdConfig(adPositions=" + positions + ", adShares=" + shares + ", adChains=" + chains + ")";
    }
}
