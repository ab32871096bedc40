/*
 * Requests an AdMob rewarded ad for the configured unit each time show is called, and reports the
 * result through the presenter base class. show runs the base implementation first, then starts an
 * asynchronous load with a default request. The SDK later calls one of two callbacks: a loaded ad
 * is wrapped in a RewardedAdWrapper with the oid and unit, and a failure forwards the SDK's error
 * message to notifyError.
 */
package app.ads.admob.loaders;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.model.BaseAd;

import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import app.ads.rewarded.RewardedAdWrapper;
import ad.config.AdUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends BaseAdPresenter {

    public RewardedAdLoader(String oid,
                            final AdUnit adUnit,
                            final AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The unit's value is passed as the AdMob ad unit id.
        RewardedAd.load(activity, getAdUnit().getValue(), adRequest, new RewardedAdLoadCallback() {
            @Override public void onAdLoaded(final @NonNull RewardedAd rewardedAd) {
                // RewardedAdLoader.this is needed because a plain this here would be the anonymous
                // callback.
                reportLoaded(
                        RewardedAdLoader.this,
                        new RewardedAdWrapper(rewardedAd, getOid(), getAdUnit()),
                        "AdMob"
                );
            }

            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                reportFailure(RewardedAdLoader.this, adError.getMessage());
            }
        });
    }

    /**
     * The helpers are static with the loader passed in, so each callback states its target
     * explicitly.
     */
    private static void reportFailure(final RewardedAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    private static void reportLoaded(final RewardedAdLoader object,
                                     final BaseAd ad,
                                     final String adapter) {
        object.notifyAdLoaded(ad, adapter);
    }
}
