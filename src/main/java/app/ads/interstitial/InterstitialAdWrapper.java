/*
 * Wraps a loaded Google Mobile Ads interstitial so it can be shown through ActivityAd, and passes
 * its full-screen events to an AdCallback. show installs a new InterstitialCallback on the SDK ad
 * before displaying it, so each display reports to the callback given for that call.
 */
package app.ads.interstitial;

import android.app.Activity;

import ad.config.AdUnit;
import ad.model.ActivityAd;
import app.ads.listener.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdWrapper extends ActivityAd {

  /**
   * Kept separately from the copy handed to the superclass so show can reach the SDK's
   * interstitial API directly.
   */
  private final InterstitialAd interstitialAd;

  public InterstitialAdWrapper(InterstitialAd interstitialAd, String oid, AdUnit adUnit) {
    super(interstitialAd, oid, adUnit);
    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
    Intrinsics.checkNotNullParameter(oid, "oid");
    Intrinsics.checkNotNullParameter(adUnit, "adUnit");
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void show(Activity activity, AdCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The callback is attached before show so no event fired during display is missed; a later
    // call replaces it.
    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(callback));
    interstitialAd.show(activity);
  }

  public static final class InterstitialCallback extends FullScreenContentCallback {

    final AdCallback callback;

    InterstitialCallback(AdCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      Intrinsics.checkNotNullParameter(adError, "adError");
      String message = adError.getMessage();
      // A null message from the SDK throws here instead of reaching the callback.
      Intrinsics.checkNotNullExpressionValue(message, "adError.message");
      callback.onAdFailedToShow(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
      callback.onAdLoaded();
    }
  }
}
