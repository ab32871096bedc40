// Stand-in for Google Mobile Ads' RewardedAd (behaviour in FullScreenAd).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, RewardedAd::new);
    }

    /**
     * The activity goes unused here; the SDK shows the ad in it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(listener);
    }
}
