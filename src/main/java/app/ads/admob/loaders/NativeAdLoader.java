/*
 * Loads an AdMob native ad for the configured unit using options supplied by the caller, and
 * reports the result through the presenter base class. The options are required: show runs the
 * base implementation, then reports an error and returns when they are null. Otherwise it copies
 * each option into the SDK's video and native ad builders, attaches a failure listener and a
 * success handler, and sends one request. The loaded ad is wrapped together with the same options
 * object, so later rendering can read them.
 */
package app.ads.admob.loaders;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.nativead.AdMobNativeAdOptions;
import app.ads.nativead.NativeAdWrapper;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.BaseAdPresenter;
import ad.config.AdUnit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class NativeAdLoader extends BaseAdPresenter {

    /**
     * May be null. show checks it before building any request.
     */
    private final AdMobNativeAdOptions options;

    public NativeAdLoader(final String oid,
                          final AdUnit adUnit,
                          final AdUnitListener adUnitListener,
                          final AdMobNativeAdOptions options) {
        super(oid, adUnit, adUnitListener);
        this.options = options;
    }

    @Override public void show(@NonNull final Activity activity) {
        super.show(activity);
        // Without this check, the option reads below would throw a NullPointerException.
        if (options == null) {
            showOptionsError();
            return;
        }
        final AdLoader.Builder builder = new AdLoader.Builder(activity, getAdUnit().getValue());
        final VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(options.shouldStartMuted())
                .build();
        // Each setter copies one field of the options. The aspect ratio and AdChoices placement
        // are passed through unchanged as SDK int values.
        builder.withNativeAdOptions(
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setReturnUrlsForImageAssets(options.shouldReturnUrlsForImageAssets())
                        .setMediaAspectRatio(options.getMediaAspectRatio())
                        .setRequestMultipleImages(options.shouldRequestMultipleImages())
                        .setAdChoicesPlacement(options.getAdChoicesPlacement())
                        .build()
        );

        // This listener handles only failure. A success arrives through forNativeAd below.
        builder.withAdListener(new AdListener() {
            @Override public void onAdFailedToLoad(final @NonNull LoadAdError adError) {
                reportFailure(NativeAdLoader.this, adError.getMessage());
            }
        });

        // Inside a lambda, this is the loader itself, unlike in the anonymous classes used
        // elsewhere, so it can be passed on directly.
        builder.forNativeAd((@NonNull final com.google.android.gms.ads.nativead.NativeAd ad) -> onNativeAdLoaded(this, ad));

        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);
    }

    private static void reportFailure(final NativeAdLoader object,
                                      final String adError) {
        object.notifyError(adError);
    }

    /**
     * The wrapper keeps the options, and AdMobDisplayAdapter.embed refuses to render a
     * NativeAdWrapper whose options are null.
     */
    private static void onNativeAdLoaded(final NativeAdLoader object,
                                         final com.google.android.gms.ads.nativead.NativeAd ad) {
        object.notifyAdLoaded(
                new NativeAdWrapper(ad, object.options, object.getOid(), object.getAdUnit()),
                "AdMob"
        );
    }

    /**
     * Reports the missing options as an ordinary load error through the same notifyError path that
     * SDK failures use.
     */
    private void showOptionsError() {
        notifyError("options must be configured");
    }
}
