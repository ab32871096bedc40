/*
 * Implements the AdMob source by turning an ad unit's numeric format into a matching loader.
 * Format 2 gives an app-open loader, 0 interstitial, 1 rewarded, 3 rewarded interstitial, 4 native
 * and 6 banner. Any other format gets an UnsupportedAdPresenter named "AdMob". createShower gives
 * a display adapter only for formats in the supported list and null otherwise, which lets
 * AdManager try further sources. Native options are looked up by oid and handed only to the native
 * loader.
 */
package app.ads.admob;

import app.ads.AdSource;
import app.ads.nativead.AdMobNativeAdOptions;
import app.ads.admob.loaders.AppOpenAdLoader;
import app.ads.admob.loaders.BannerAdLoader;
import app.ads.admob.loaders.InterstitialAdLoader;
import app.ads.admob.loaders.NativeAdLoader;
import app.ads.admob.loaders.RewardedAdLoader;
import app.ads.admob.loaders.RewardedInterstitialAdLoader;
import app.ads.admob.presenters.AdMobDisplayAdapter;
import app.ads.callback.AdAdapter;
import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.AdShower;
import app.ads.presenter.UnsupportedAdPresenter;

import ad.model.Destroyable;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdMobSource implements AdSource {
    public static final Companion companion = new Companion();
    /**
     * These are the format codes createShower accepts. Keep them in step with the cases in
     * loadAd, or an adapter may be created for a format loadAd cannot build.
     */
    private static final List<Integer> SUPPORTED_FORMATS = CollectionsKt.listOf(
            2,
            0,
            1,
            3,
            4,
            6
    );

    /**
     * May be null, in which case native loaders receive null options.
     */
    private final AdMobNativeOptions options;
    /**
     * AdManager matches this name ignoring case in loadAd but exactly in createShower.
     */
    private final String name = "AdMob";

    /**
     * @param options holds {@link app.ads.nativead.AdMobNativeAdOptions} objects. Keys are OID.
     */
    public AdMobSource(AdMobNativeOptions options) {
        this.options = options;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the shared static list itself rather than a fresh one.
     */
    public static final List<Integer> getSupportedFormats() {
        return SUPPORTED_FORMATS;
    }

    @Override
    public AdShower loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        // Unlisted values fall to default. For example, format 5 yields an UnsupportedAdPresenter
        // labelled with this source's name.
        int candidateType = adUnit.getFormat();
        AdShower adLoader;
        switch (candidateType) {
            case 2:
                adLoader = new AppOpenAdLoader(oid, adUnit, adUnitListener);
                break;
            case 0:
                adLoader = new InterstitialAdLoader(oid, adUnit, adUnitListener);
                break;
            case 1:
                adLoader = new RewardedAdLoader(oid, adUnit, adUnitListener);
                break;
            case 3:
                adLoader = new RewardedInterstitialAdLoader(oid, adUnit, adUnitListener);
                break;
            case 4:
                // The native loader gets null options in three cases: the options object is null,
                // its map is null, or the map has no entry for this oid.
                final AdMobNativeAdOptions nativeOption = options == null || options.getOptions() == null
                        ? null : options.getOptions().get(oid);
                adLoader = new NativeAdLoader(oid, adUnit, adUnitListener, nativeOption);
                break;
            case 6:
                adLoader = new BannerAdLoader(oid, adUnit, adUnitListener);
                break;
            default:
                adLoader = new UnsupportedAdPresenter(getName(), oid, adUnit, adUnitListener);
                break;
        }
        return adLoader;
    }

    @Override
    public AdAdapter createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        // Returning null lets AdManager keep looking for another source whose name matches. For
        // example, format 5 is rejected here.
        if (!companion.isSupportedFormat(adUnit.getFormat())) {
            return null;
        }
        return new AdMobDisplayAdapter(oid, adUnit, adUnitListener);
    }

    @Override
    public void destroyAd(Object ad) {
        // Cached ads are the wrappers (native and banner ones are Destroyable); any other type is
        // ignored.
        if (ad instanceof Destroyable) {
            ((Destroyable) ad).destroy();
        }
    }

    /**
     * Holds the format check used by createShower. It has no state of its own.
     */
    public static final class Companion {
        private Companion() {
        }

        private boolean isSupportedFormat(int format) {
            return getSupportedFormats().contains(format);
        }
    }
}
