/*
 * Holds one ad identifier as five nullable boxed fields: format, value, priority, source and
 * refill. A second constructor fills chosen fields with defaults according to a bit mask and then
 * delegates to the main constructor. Equality compares all five fields with null-aware checks, and
 * hashCode combines the same fields. Two ids with equal fields are therefore interchangeable as
 * map keys or in list comparisons.
 */
package ad.config;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents an ad identifier, which includes the format,
 * value, priority, source, and refill flag.
 */
public final class AdId {
    private final Integer format;
    private final String value;
    private final Integer priority;
    private final String source;
    private final Integer refill;

    public AdId(Integer format, String value, Integer priority, String source, Integer refill) {
        this.format = format;
        this.value = value;
        this.priority = priority;
        this.source = source;
        this.refill = refill;
    }

    // Kotlin default-arguments constructor: bits set in mask select the default values.
    public AdId(Integer format, String value, Integer priority, String source, Integer refill, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 (priority) and bit 0x10 (refill) select defaults, both 0; format, value and
        // source always pass through unchanged. E.g. mask 0x14 with priority 7 and refill 1 yields
        // priority 0 and refill 0.
        this(
                format,
                value,
                (mask & 4) != 0 ? Integer.valueOf(0) : priority,
                source,
                (mask & 0x10) != 0 ? Integer.valueOf(0) : refill
        );
    }

    public Integer getFormat() {
        return format;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getRefill() {
        return refill;
    }

    public String getSource() {
        return source;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdId)) {
            return false;
        }

        AdId adId = (AdId) other;

        if (!Objects.equals(format, adId.format)) {
            return false;
        }

        if (!Objects.equals(value, adId.value)) {
            return false;
        }

        if (!Objects.equals(priority, adId.priority)) {
            return false;
        }

        if (!Objects.equals(source, adId.source)) {
            return false;
        }
        return Objects.equals(refill, adId.refill);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 before multiplying by 31, which matches equals treating
        // two nulls as equal.
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (refill != null ? refill.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdId(" + "format=" + format + ", value=" + value + ", priority=" + priority + ", source=" + source + ", refill=" + refill + ")";
    }
}
