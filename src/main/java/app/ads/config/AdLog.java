/*
 * Keeps process-wide logging settings in static fields: a debug switch, off by default, that gates
 * the parser's error logs, and a log tag defaulting to "AdPack".
 */
package app.ads.config;

public final class AdLog {
    private static boolean debug = false;
    private static String tag = "AdPack";
    public static final AdLog INSTANCE = new AdLog();

    private AdLog() {
    }

    public final boolean isDebug() {
        return debug;
    }

    public final String getTag() {
        return tag;
    }

    public final void setDebug(boolean value) {
        debug = value;
    }

    public final void setTag(String tag) {
        AdLog.tag = tag;
    }
}
