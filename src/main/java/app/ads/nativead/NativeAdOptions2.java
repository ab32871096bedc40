package app.ads.nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public interface NativeAdOptions2 {

  int getLayoutRes();

  ImageView.ScaleType getScaleType();

  boolean isCustomizable();

  NativeAdBinding createBinding(ViewGroup root);

  int getAdChoicesPlacement();

  boolean shouldStartMuted();

  boolean isStyleVariant();

  // Default values for implementations of NativeAdOptions2.
  final class NativeAdOptionsDefaults {

    /**
     * Crop fills the media area without distortion, at the cost of trimming edges.
     */
    public static ImageView.ScaleType getScaleType(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return ImageView.ScaleType.CENTER_CROP;
    }

    public static int getLayoutRes(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      // Returned as-is; it is not checked to be a real layout resource.
      return 1;
    }

    public static int getAdChoicesPlacement(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return 0;
    }

    public static boolean shouldStartMuted(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }

    public static boolean isCustomizable(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }

    public static boolean isStyleVariant(NativeAdOptions2 nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }
  }
}
