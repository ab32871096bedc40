/*
 * Shows a loaded rewarded interstitial from an Activity. Each showRewarded call puts a new
 * RewardedInterstitialCallback on the SDK ad, bound to that call's RewardedAdCallback, so later
 * full-screen events reach only the most recent caller.
 */
package app.ads.rewarded;

import android.app.Activity;

import ad.config.AdUnit;
import ad.model.RewardedActivityAd;
import app.ads.listener.RewardedAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a rewarded interstitial to RewardedActivityAd, forwarding full-screen events and the reward to
 * one RewardedAdCallback.
 */
public final class RewardedInterstitialAdWrapper extends RewardedActivityAd {

  /**
   * Retained for showRewarded, which needs the SDK type's show with a reward listener.
   */
  private final RewardedInterstitialAd rewardedInterstitialAd;

  public RewardedInterstitialAdWrapper(RewardedInterstitialAd rewardedInterstitialAd, String oid, AdUnit adUnit) {
    super(rewardedInterstitialAd, oid, adUnit);
    Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
    Intrinsics.checkNotNullParameter(oid, "oid");
    Intrinsics.checkNotNullParameter(adUnit, "adUnit");
    this.rewardedInterstitialAd = rewardedInterstitialAd;
  }

  @Override
  public void showRewarded(Activity activity, RewardedAdCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Must come before show, or events raised while the ad opens would go to no callback.
    rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialCallback(callback));
    // The SDK invokes this when the user earns the reward; the item is ignored, so the amount and
    // type never reach the callback.
    rewardedInterstitialAd.show(activity, item -> callback.onRewardEarned());
  }

  /**
   * Translates the SDK's full-screen events into RewardedAdCallback calls, one to one.
   */
  public static final class RewardedInterstitialCallback extends FullScreenContentCallback {
    final RewardedAdCallback callback;

    RewardedInterstitialCallback(RewardedAdCallback callback) {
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
      // A null message throws here, so onAdFailedToShow is not called for that failure.
      Intrinsics.checkNotNullExpressionValue(message, "adError.message");
      callback.onAdFailedToShow(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
      callback.onAdLoaded();
    }
  }
}
