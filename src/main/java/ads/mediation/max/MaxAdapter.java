/*
 * Ad source for the MAX network that turns an ad unit's integer format into a matching wrapper.
 * createShower returns an OidAdShower only for supported formats and null otherwise. loadAd builds
 * a format-specific adapter and falls back to an UnsupportedAdPresenter that carries the network
 * name. Native units also get per-oid view options from the optional NativeOptionsHolder, and
 * destroyAd releases cached wrappers that can be destroyed.
 */
package ads.mediation.max;

import app.ads.AdSource;
import app.ads.callback.AdAdapter;
import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.AdShower;
import app.ads.presenter.UnsupportedAdPresenter;
import ad.adapter.BannerAdapter;
import ad.adapter.InterstitialAdapter;
import ad.adapter.MrecAdapter;
import ad.adapter.NativeAdapter;
import ad.adapter.RewardedAdapter;
import ads.mediation.max.nativead.NativeOptionsProvider;
import ad.shower.OidAdShower;

import ad.model.Destroyable;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

public final class MaxAdapter implements AdSource {
    public static final Companion Companion = new Companion();
    /**
     * These are the same five formats the loadAd switch handles: 0 interstitial, 1 rewarded, 4
     * native, 6 banner and 7 MREC.
     */
    private static final List<Integer> supportedFormats = CollectionsKt.listOf(0, 1, 4, 6, 7);
    private final NativeOptionsHolder nativeOptionsHolder;
    private final String networkName;

    public MaxAdapter(NativeOptionsHolder nativeOptionsHolder) {
        this.nativeOptionsHolder = nativeOptionsHolder;
        networkName = "MAX";
    }

    @Override
    public AdAdapter createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        // Unsupported formats yield null rather than a shower, so callers must handle a missing
        // result.
        if (!Companion.isSupportedFormat(Companion, adUnit.getFormat())) {
            return null;
        }
        return new OidAdShower(oid, adUnit, adUnitListener);
    }

    @Override
    public AdShower loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        AdShower presenter;
        switch (adUnit.getFormat()) {
            case 0:
                presenter = new InterstitialAdapter(oid, adUnit, adUnitListener);
                break;
            case 1:
                presenter = new RewardedAdapter(oid, adUnit, adUnitListener);
                break;
            case 4: {
                // Native options stay null when there is no holder, no map or no entry for this
                // oid, and NativeAdapter receives that null as is.
                NativeOptionsProvider nativeOptions = null;
                if (nativeOptionsHolder != null) {
                    Map<String, NativeOptionsProvider> options = nativeOptionsHolder.getOptions();
                    if (options != null) {
                        nativeOptions = options.get(oid);
                    }
                }
                presenter = new NativeAdapter(oid, adUnit, adUnitListener, nativeOptions);
                break;
            }
            case 6:
                presenter = new BannerAdapter(oid, adUnit, adUnitListener);
                break;
            case 7:
                presenter = new MrecAdapter(oid, adUnit, adUnitListener);
                break;
            default:
                // Any other format still gets a presenter tagged with the network name, so loadAd
                // never returns null.
                presenter = new UnsupportedAdPresenter(getName(), oid, adUnit, adUnitListener);
        }
        return presenter;
    }

    @Override
    public void destroyAd(Object ad) {
        // Cached ads are the wrappers (banner, MREC and native ones are Destroyable); any other
        // object is left untouched.
        if (ad instanceof Destroyable) {
            ((Destroyable) ad).destroy();
        }
    }

    @Override
    public String getName() {
        return networkName;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Static entry point that takes the companion explicitly and delegates to its private
         * lookup; callers pass Companion.
         */
        public static final boolean isSupportedFormat(Companion companion, int format) {
            return companion.containsFormat(format);
        }

        private final boolean containsFormat(int format) {
            return MaxAdapter.getSupportedFormats().contains(format);
        }
    }

    /**
     * Exposes the shared static list itself, raw-typed, rather than a copy.
     */
    public static final List getSupportedFormats() {
        return supportedFormats;
    }
}
