/*
 * Wraps a loaded AppOpenAd as an ActivityAd. When show runs, it installs a full-screen callback
 * that forwards dismissal as onAdClosed and a failure to show as onAdFailedToShow with the error
 * message. The ad is then shown on the given activity.
 */
package app.ads.admob.appopen;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdCallback;
import ad.model.ActivityAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdWrapper extends ActivityAd {
    private final AppOpenAd appOpenAd;

    public AppOpenAdWrapper(AppOpenAd appOpenAd, String oid, AdUnit adUnit) {
        super(appOpenAd, oid, adUnit);
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // The callback is installed before show so that events fired by the show are delivered.
        // Each call to show replaces the callback set by the previous one.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                String message = adError.getMessage();
                callback.onAdFailedToShow(message);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdLoaded();
            }
        });
        appOpenAd.show(activity);
    }
}
