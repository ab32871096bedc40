/*
 * Requests an AdMob app open ad for the configured unit each time show is called, and hands the
 * outcome back through the presenter base class. show runs the base implementation first and then
 * starts an asynchronous load. The SDK later calls one of two callbacks, and each passes through a
 * static report helper into notifyAdLoaded or notifyError. A loaded ad is wrapped together with
 * the oid and unit, so whoever receives it can tell which unit produced it.
 */
package app.ads.admob.loaders;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.model.BaseAd;

import app.ads.admob.appopen.AppOpenAdWrapper;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import ad.config.AdUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader extends BaseAdPresenter {

    public AppOpenAdLoader(final String oid,
                           final AdUnit adUnit,
                           final AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The unit's value is passed as the AdMob ad unit id. Orientation is fixed to portrait
        // whatever the activity's current orientation is.
        AppOpenAd.load(activity, getAdUnit().getValue(), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override public void onAdLoaded(final @NonNull AppOpenAd appOpenAd) {
                // AppOpenAdLoader.this is needed because a plain this here would be the anonymous
                // callback. "AdMob" is the adapter label that goes with the wrapped ad.
                reportLoaded(
                        AppOpenAdLoader.this,
                        new AppOpenAdWrapper(appOpenAd, getOid(), getAdUnit()),
                        "AdMob"
                );
            }

            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                reportFailure(AppOpenAdLoader.this, adError.getMessage());
            }
        });
    }

    /**
     * Static, with the loader passed in explicitly, so each callback names its target without
     * relying on inner-class access.
     */
    private static void reportFailure(final AppOpenAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    private static void reportLoaded(final AppOpenAdLoader object,
                                     final BaseAd ad,
                                     final String adapter) {
        object.notifyAdLoaded(ad, adapter);
    }
}
