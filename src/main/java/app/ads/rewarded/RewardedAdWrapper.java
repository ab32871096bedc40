/*
 * Wraps a loaded rewarded ad so RewardedActivityAd callers can show it with one
 * RewardedAdCallback. That callback hears about dismissal, show failure, the shown event and any
 * earned reward. showRewarded installs a RewardedCallback before calling the SDK's show, together
 * with a listener for the reward.
 */
package app.ads.rewarded;

import android.app.Activity;

import ad.config.AdUnit;
import ad.model.RewardedActivityAd;
import app.ads.listener.RewardedAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a rewarded ad to RewardedActivityAd; its behaviour mirrors the rewarded interstitial wrapper.
 */
public final class RewardedAdWrapper extends RewardedActivityAd {

  /**
   * Kept separately from the copy given to the superclass so showRewarded can call the SDK's show
   * with a reward listener.
   */
  private final RewardedAd rewardedAd;

  public RewardedAdWrapper(RewardedAd rewardedAd, String oid, AdUnit adUnit) {
    super(rewardedAd, oid, adUnit);
    Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
    Intrinsics.checkNotNullParameter(oid, "oid");
    Intrinsics.checkNotNullParameter(adUnit, "adUnit");
    this.rewardedAd = rewardedAd;
  }

  @Override
  public void showRewarded(Activity activity, RewardedAdCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Set before show so events fired during display are delivered; each call replaces the earlier
    // callback.
    rewardedAd.setFullScreenContentCallback(new RewardedCallback(callback));
    // The reward item's amount and type are dropped; the callback only learns that a reward was
    // earned.
    rewardedAd.show(activity, item -> callback.onRewardEarned());
  }

  public static final class RewardedCallback extends FullScreenContentCallback {
    final RewardedAdCallback callback;

    RewardedCallback(RewardedAdCallback callback) {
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
      // If the SDK gives a null message, this throws and the callback is not told of the failure.
      Intrinsics.checkNotNullExpressionValue(message, "adError.message");
      callback.onAdFailedToShow(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
      callback.onAdLoaded();
    }
  }
}
