/*
 * Resource ids that describe a native ad layout: the layout itself plus the views inside it for
 * each asset.
 */
package ads.mediation.max.nativead;

public interface MaxNativeAdOptions {
    int getLayoutResourceId();

    int getOptionsContentViewGroupId();

    int getStarRatingContentViewGroupId();

    int getMediaContentViewGroupId();

    int getTitleTextViewId();

    int getAdvertiserTextViewId();

    int getBodyTextViewId();

    int getCallToActionButtonViewId();

    int getIconImageViewId();

    /**
     * Defaults that implementations can delegate to; each returns -1 for the options, star-rating
     * and media groups.
     */
    final class NativeAdOptionsDefaults {
        public static int getOptionsContentViewGroupId(MaxNativeAdOptions options) {
            return -1;
        }

        public static int getStarRatingContentViewGroupId(MaxNativeAdOptions options) {
            return -1;
        }

        public static int getMediaContentViewGroupId(MaxNativeAdOptions options) {
            return -1;
        }
    }
}
