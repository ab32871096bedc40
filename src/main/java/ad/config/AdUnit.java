/*
 * Holds one resolved ad unit with a string source and value plus a primitive format, priority and
 * refill flag, so those three can never be null. AdQueue and AdModel read priority and value from
 * it when ranking and matching loaded ads.
 */
package ad.config;

import java.util.Objects;

/**
 * Represents an ad unit, which includes its source, format,
 * priority, value (such as an ad ID), and refill.
 */
public final class AdUnit {
    private final String source;
    private final int format;
    private final int priority;
    private final String value;
    private final boolean refill;

    public AdUnit(String source, int format, int priority, String value, boolean refill) {
        this.source = source;
        this.format = format;
        this.priority = priority;
        this.value = value;
        this.refill = refill;
    }

    public int getFormat() {
        return format;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRefill() {
        return refill;
    }

    public String getSource() {
        return source;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the format as its name through AdFormat.formats.nameOf, e.g. format 1 shows
        // REWARDED_VIDEO and 9 shows Unknown Format, while the raw code still decides equality.
        return "AdUnit(" + "source=" + source + ", format=" + AdFormat.formats.nameOf(format) + ", priority=" + priority + ", value='" + value + "', refill=" + refill + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnit)) {
            return false;
        }

        AdUnit adUnit = (AdUnit) other;

        if (!Objects.equals(source, adUnit.source)) {
            return false;
        }

        // Primitive fields compare directly with ==, while source and value use null-aware checks.
        if (format != adUnit.format) {
            return false;
        }

        if (priority != adUnit.priority) {
            return false;
        }

        if (!Objects.equals(value, adUnit.value)) {
            return false;
        }
        return refill == adUnit.refill;
    }

    @Override
    public int hashCode() {
        int result = source.hashCode();
        result = 31 * result + format;
        result = 31 * result + priority;
        result = 31 * result + value.hashCode();
        result = 31 * result + (refill ? 1 : 0);
        return result;
    }
}
