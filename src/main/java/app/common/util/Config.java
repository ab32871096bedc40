package app.common.util;

/**
 * Switch set up while the application starts.
 */
public final class Config {
    private Config() {
    }

    public static final class Builder {
        private boolean enabled;

        /**
         * Returns this so that setters can be chained.
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
