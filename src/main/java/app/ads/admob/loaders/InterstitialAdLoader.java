/*
 * Requests an AdMob interstitial ad for the configured unit each time show is called, and reports
 * the result through the presenter base class. show runs the base implementation first, then
 * starts an asynchronous load with a default request. The SDK later calls one of two callbacks: a
 * loaded ad is wrapped in an InterstitialAdWrapper with the oid and unit, and a failure forwards
 * only the SDK's error message. The wrapper is not shown here, only handed on.
 */
package app.ads.admob.loaders;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.model.BaseAd;

import app.ads.interstitial.InterstitialAdWrapper;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import ad.config.AdUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends BaseAdPresenter {

    public InterstitialAdLoader(final String oid,
                                final AdUnit adUnit,
                                final AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The unit's value is passed as the AdMob ad unit id. The activity serves as the load
        // context.
        InterstitialAd.load(activity, getAdUnit().getValue(), adRequest, new InterstitialAdLoadCallback() {
            @Override public void onAdLoaded(final @NonNull InterstitialAd interstitialAd) {
                // InterstitialAdLoader.this is needed because a plain this here would be the
                // anonymous callback.
                reportLoaded(
                        InterstitialAdLoader.this,
                        new InterstitialAdWrapper(interstitialAd, getOid(), getAdUnit()),
                        "AdMob"
                );
            }

            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                reportFailure(InterstitialAdLoader.this, adError.getMessage());
            }
        });
    }

    /**
     * The helpers are static and take the loader explicitly, so the callbacks only need to pass
     * the outer instance.
     */
    private static void reportFailure(final InterstitialAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    private static void reportLoaded(final InterstitialAdLoader object,
                                     final BaseAd ad,
                                     final String adapter) {
        object.notifyAdLoaded(ad, adapter);
    }
}
