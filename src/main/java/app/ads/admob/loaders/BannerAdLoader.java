/*
 * Builds and loads an AdMob banner view for the configured unit each time show is called, and
 * reports the result through the presenter base class. show creates the view hidden at the
 * standard banner size, attaches a listener, and only then sends the request, so no load event can
 * arrive before the listener exists. The listener reports only the first successful load, as an
 * AdViewHolder that wraps the view. Every failure goes to notifyError with the SDK's message.
 */
package app.ads.admob.loaders;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import ad.model.BaseAd;

import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import ad.config.AdUnit;
import ads.banner.AdViewHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoader extends BaseAdPresenter {

    public BannerAdLoader(final String oid,
                          final AdUnit adUnit,
                          final AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        // The view is built on the application context rather than the activity, so the view does
        // not keep a reference to the activity.
        final AdView bannerAdView = new AdView(activity.getApplicationContext());
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(getAdUnit().getValue());
        // The view starts as GONE and takes no layout space. Nothing in this class makes it
        // visible.
        bannerAdView.setVisibility(View.GONE);

        bannerAdView.setAdListener(new AdListener() {

            // The flag belongs to this one view's listener. An AdView can call onAdLoaded more
            // than once, for example after a refresh, and without the flag each call would report
            // a new holder for the same view.
            private boolean loaded;

            @Override public void onAdLoaded() {

                // report only the first successful load
                if (loaded)
                    return;
                else
                    loaded = true;

                reportLoaded(
                        BannerAdLoader.this,
                        new AdViewHolder(bannerAdView, getOid(), getAdUnit()),
                        "AdMob"
                );
            }

            // The loaded flag is not checked here, so a failure is reported even after an earlier
            // success.
            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                // Code to be executed when an ad request fails.
                reportFailure(BannerAdLoader.this, adError.getMessage());
            }

        });

        // The request goes out only after the listener is attached, so events from this load reach
        // it.
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    private static void reportFailure(final BannerAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    private static void reportLoaded(final BannerAdLoader object,
                                     final BaseAd ad,
                                     final String adapter) {
        object.notifyAdLoaded(ad, adapter);
    }
}
