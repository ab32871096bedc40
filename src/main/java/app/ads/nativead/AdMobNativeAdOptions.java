/*
 * Describes how a native ad is requested and laid out, and which views it is bound to.
 * NativeAdOptionsDefaults holds static fallback values that implementations can return from the
 * matching interface methods.
 */
package app.ads.nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public interface AdMobNativeAdOptions {

  int getMediaAspectRatio();

  ImageView.ScaleType getScaleType();

  boolean shouldRequestMultipleImages();

  /**
   * NativeAdWrapper.show passes the container it will render into, so the binding can be inflated
   * against it.
   */
  NativeAdBinding createBinding(ViewGroup root);

  int getAdChoicesPlacement();

  boolean shouldStartMuted();

  boolean shouldReturnUrlsForImageAssets();

  // Default values for implementations of AdMobNativeAdOptions.
  final class NativeAdOptionsDefaults {

    public static ImageView.ScaleType getScaleType(AdMobNativeAdOptions nativeAdOptions) {
      // Each default takes the options object in place of a receiver, so the check is labelled
      // "this"; passing null throws.
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      // NativeAdRenderer applies this only when the media view's height is not wrap_content.
      return ImageView.ScaleType.CENTER_CROP;
    }

    public static int getMediaAspectRatio(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      // 1 asks for media of any aspect ratio.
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

    public static boolean shouldRequestMultipleImages(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }

    public static boolean shouldReturnUrlsForImageAssets(AdMobNativeAdOptions nativeAdOptions) {
      Intrinsics.checkNotNullParameter(nativeAdOptions, "this");
      return false;
    }
  }
}
