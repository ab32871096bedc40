/*
 * Adapts a loaded native ad to BannerAd. show draws it into a container through the shared
 * NativeAdRenderer, taking the binding and scale type from the options. releaseResources destroys
 * the SDK ad.
 */
package app.ads.nativead;

import android.view.ViewGroup;

import ad.config.AdUnit;
import ad.model.BannerAd;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdWrapper extends BannerAd {

  private final NativeAd nativeAd;
  /**
   * May be null; show() then does nothing.
   */

  private final AdMobNativeAdOptions options;

  public NativeAdWrapper(
      NativeAd ad,
      AdMobNativeAdOptions adOptions,
      String oid,
      AdUnit adUnit) {
    super(oid, adUnit);
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(oid, "oid");
    Intrinsics.checkNotNullParameter(adUnit, "adUnit");
    this.nativeAd = ad;
    options = adOptions;
  }

  @Override
  protected void releaseResources() {
    // Frees the SDK's native ad when the base class releases this wrapper.
    nativeAd.destroy();
  }

  @Override
  public void show(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    AdMobNativeAdOptions nativeOptions = options;
    if (nativeOptions == null) return;
    // The same container is passed to createBinding and to render, so the binding's root view ends
    // up as its child.
    NativeAdRenderer.instance.render(viewGroup, nativeAd, nativeOptions.createBinding(viewGroup), options.getScaleType());
  }

  public final AdMobNativeAdOptions getOptions() {
    return options;
  }
}
