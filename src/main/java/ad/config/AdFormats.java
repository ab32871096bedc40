/*
 * Tests membership in AdFormat's supported codes; e.g. 4 returns false.
 */
package ad.config;

public final class AdFormats {
    public static boolean isValidFormat(int format) {
        return AdFormat.formats.getSupported().contains(format);
    }
}
