/*
 * Supplies the native layout options registered for an oid.
 */
package ads.mediation.max.nativead;

public interface NativeOptionsProvider {
    MaxNativeAdOptions getNativeOptions();
}
