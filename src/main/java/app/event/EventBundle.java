package app.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holder of the event parameter types the screens log with.
 */
public final class EventBundle {

    /**
     * Ordered key/value parameters of one analytics event.
     */
    public static class AnalyticsParams {

        /**
         * Keeps insertion order. Putting an existing key replaces its value but keeps its first
         * position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public AnalyticsParams put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Map<String, String> getParams() {
            // This is the live map, not a copy, so changes made through it show in this object.
            return params;
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
