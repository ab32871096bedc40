/*
 * Requests an AdMob rewarded interstitial ad for the configured unit each time show is called, and
 * reports the result through the presenter base class. show runs the base implementation first,
 * then starts an asynchronous load with a default request. The SDK later calls one of two
 * callbacks. A loaded ad is wrapped in a RewardedInterstitialAdWrapper with the oid and unit and
 * labelled "AdMob". A failure forwards only the SDK's error message to notifyError.
 */
package app.ads.admob.loaders;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.model.BaseAd;

import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import app.ads.rewarded.RewardedInterstitialAdWrapper;
import ad.config.AdUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialAdLoader extends BaseAdPresenter {

    public RewardedInterstitialAdLoader(final String oid,
                                        final AdUnit adUnit,
                                        final AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The unit's value is passed as the AdMob ad unit id, and the activity serves as the load
        // context.
        RewardedInterstitialAd.load(activity, getAdUnit().getValue(), adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override public void onAdLoaded(final @NonNull RewardedInterstitialAd rewardedAd) {
                // RewardedInterstitialAdLoader.this is needed because a plain this here would be
                // the anonymous callback.
                reportLoaded(
                        RewardedInterstitialAdLoader.this,
                        new RewardedInterstitialAdWrapper(rewardedAd, getOid(), getAdUnit()),
                        "AdMob"
                );
            }

            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                reportFailure(RewardedInterstitialAdLoader.this, adError.getMessage());
            }
        });
    }

    /**
     * The helpers are static and take the loader explicitly, so the callbacks pass the outer
     * instance instead of calling members directly.
     */
    private static void reportFailure(final RewardedInterstitialAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    private static void reportLoaded(final RewardedInterstitialAdLoader object,
                                     final BaseAd ad,
                                     final String adapter) {
        object.notifyAdLoaded(ad, adapter);
    }
}
