package app.ads.nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public interface AdMobNativeAdOptions {

  int getLayoutRes();

  ImageView.ScaleType getScaleType();

  boolean isCustomizable();

  NativeAdBinding createBinding(ViewGroup root);

  int getAdChoicesPlacement();

  boolean shouldStartMuted();

  boolean isStyleVariant();

  // Default values for implementations of AdMobNativeAdOptions.
  final class NativeAdOptionsDefaults {

    /**
     * Crop fills the media area without distortion, at the cost of trimming edges.
     */
    public static ImageView.ScaleType getScaleType(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return ImageView.ScaleType.CENTER_CROP;
    }

    public static int getLayoutRes(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      // Returned as-is; it is not checked to be a real layout resource.
      return 1;
    }

    public static int getAdChoicesPlacement(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return 0;
    }

    public static boolean shouldStartMuted(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }

    public static boolean isCustomizable(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }

    public static boolean isStyleVariant(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }
  }
}
