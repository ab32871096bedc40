// Stand-in helper for the Google Mobile Ads SDK (not a class of the SDK): what the fullscreen ads
// share. A load answers later on the main looper with a new ad (see MobileAds for failures); the
// first show reports showed, then the reward for rewarded ads, then dismissed, each on a later turn
// of the main looper; a second show of the same ad reports a show failure.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> ad) {
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {
            };
            if (shown) {
                cb.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            shown = true;
            cb.onAdShowedFullScreenContent();
            // The later events come on later turns of the main looper, as a user watches and closes.
            MobileAds.post(() -> {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem() {
                    });
                }
                MobileAds.post(cb::onAdDismissedFullScreenContent);
            });
        });
    }
}
