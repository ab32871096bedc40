/*
 * Acts as a single shared entry point that routes ad requests to registered ad SDK sources and to
 * per-oid slots. Two static lists hold the state: sources are matched by the source name of an ad
 * unit, and slots are AdProvider objects that setConfigs builds from an AdConfig. Most public
 * calls look up the slot for an oid and delegate to it, after optionally attaching a listener. An
 * unknown oid gives false, null or a no-op. Slot calls therefore only succeed once setConfigs has
 * been given a config that produces a slot for that oid.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.callback.AdAdapter;
import ad.config.AdConfig;
import ad.config.AdUnit;
import app.ads.listener.AdEventListener;
import app.ads.listener.AdUnitListener;
import app.ads.listener.SceneAdEventListener;
import ad.model.ActivityAd;
import ad.model.AdModel;
import ad.model.BannerAd;
import app.ads.presenter.AdShower;
import app.ads.presenter.UnsupportedAdPresenter;
import ad.provider.AdProvider;
import app.ads.config.AdConfigParser;
import app.ads.config.AdLog;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * How to display/show ads, interact with ads in your app
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();
    /**
     * Shared by every caller. setSources replaces its contents wholesale, and lookups scan it in
     * registration order.
     */
    private static final ArrayList<AdSource> sources = new ArrayList<>();
    /**
     * Stays empty until setConfigs runs with a non-null config, so every oid lookup fails before
     * that.
     */
    private static final ArrayList<AdProvider> slots = new ArrayList<>();

    private AdManager() {
    }

    /**
     * The match ignores case and the first source in registration order wins. For example, "admob"
     * finds a source named "AdMob". Null means no source, which loadAd turns into an unsupported
     * presenter and destroyAdModel turns into a no-op.
     */
    private AdSource findSource(String name) {
        for (AdSource source : sources) {
            if (source.getName().equalsIgnoreCase(name)) {
                return source;
            }
        }
        return null;
    }

    /**
     * The oid must match exactly, and if two slots share an oid only the first is ever used. The
     * warning is logged only in debug mode.
     */
    private AdProvider findSlot(String oid) {
        AdProvider config = null;
        for (AdProvider slotConfig : slots) {
            if (slotConfig.getOid().equals(oid)) {
                config = slotConfig;
                break;
            }
        }
        if (config == null && AdLog.INSTANCE.isDebug()) {
            Log.w(AdLog.INSTANCE.getTag(), "no config for " + oid);
        }
        return config;
    }

    /**
     * Never returns null: a unit whose source is not registered gets an UnsupportedAdPresenter
     * labelled "No Source".
     */
    public AdShower loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        AdSource source = findSource(adUnit.getSource());
        if (source == null) {
            return new UnsupportedAdPresenter("No Source", oid, adUnit, adUnitListener);
        } else {
            return source.loadAd(oid, adUnit, adUnitListener);
        }
    }

    /**
     * Every source whose name matches is asked in turn. Null comes back when no name matches or
     * when each matching source declines the format.
     */
    public AdAdapter createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        for (AdSource adSource : sources) {
            if (adSource.getName().equals(adUnit.getSource())) {
                AdAdapter adAdapter = adSource.createShower(oid, adUnit, adUnitListener);
                // a source that can't handle the format returns null; keep looking
                if (adAdapter != null) {
                    return adAdapter;
                }
            }
        }
        return null;
    }

    public void addListener(String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return;
        adProvider.addListener(adEventListener);
    }

    public void configureLogging(boolean debug, String tag) {
        AdLog.INSTANCE.setDebug(debug);
        // An empty or whitespace-only tag falls back to "AdPack". For example, "  " becomes
        // "AdPack", while "Ads" is kept.
        AdLog.INSTANCE.setTag(StringsKt.isBlank(tag) ? "AdPack" : tag);
    }

    public void destroyAdModel(AdModel adModel) {
        // The model is destroyed by the source named in its own unit. If that source is no longer
        // registered, nothing is destroyed here.
        AdSource source = findSource(adModel.getAdUnit().getSource());
        if (source != null) {
            source.destroyAd(adModel.getAd());
        }
    }

    public BannerAd getAd(String oid) {
        AdModel adModel = getAdModel(oid);
        // Only a cached ad that is a BannerAd is returned. Any other cached type is logged in
        // debug mode and yields null, since it is meant to go through show().
        Object ad = (adModel == null) ? null : adModel.getAd();
        if (ad == null) return null;
        if (ad instanceof BannerAd) {
            return (BannerAd) ad;
        } else {
            if (AdLog.INSTANCE.isDebug()) {
                Log.w(AdLog.INSTANCE.getTag(), "ads from " + oid + " should be shown with AdPack.show()");
            }
            return null;
        }
    }

    public boolean isReady(String oid) {
        return isReady(oid, null);
    }

    /**
     * The single-argument overload passes a null groupName. How a group is interpreted is left to
     * the provider.
     */
    public boolean isReady(String oid, String groupName) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return false;
        return adProvider.hasCache(groupName);
    }

    public boolean isLoading(String oid) {
        return isLoading(oid, null);
    }

    public boolean isLoading(String oid, String groupName) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return false;
        return adProvider.isLoading(groupName);
    }

    /**
     * A null listener skips registration. Returns false without loading when no slot exists for
     * the oid, or when the slot starts no load.
     */
    public boolean load(Activity activity, String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return false;
        if (adEventListener != null) {
            SceneAdEventListener.Companion.attach(adProvider, adEventListener);
        }
        return adProvider.load(activity);
    }

    public boolean load(Activity activity, String oid) {
        return load(activity, oid, null);
    }

    public AdUnit show(Activity activity, String oid) {
        return show(activity, oid, null);
    }

    /**
     * A null listener skips registration. Returns the unit of the shown ad, or null without
     * showing when no slot exists for the oid.
     */
    public AdUnit show(Activity activity, String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return null;
        if (adEventListener != null) {
            SceneAdEventListener.Companion.attach(adProvider, adEventListener);
        }
        // Returns whatever unit the provider reports for the shown ad.
        return adProvider.showAd(activity);
    }

    public BannerAd createNativeView(ViewGroup viewGroup, String oid) {
        return createNativeView(viewGroup, oid, null);
    }

    public BannerAd createNativeView(ViewGroup viewGroup, String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return null;
        if (adEventListener != null) {
            SceneAdEventListener.Companion.attach(adProvider, adEventListener);
        }
        // The ad is placed into the given ViewGroup through the slot's embedded path, unlike
        // show(), which needs an Activity.
        return adProvider.showEmbedded(viewGroup);
    }

    public ActivityAd createAppOpenAd(Activity activity, String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return null;
        if (adEventListener != null) {
            SceneAdEventListener.Companion.attach(adProvider, adEventListener);
        }
        // Nothing is shown here. Only a cached ad that is an ActivityAd is returned, and the
        // listener stays attached even when the result is null.
        AdModel adModel = adProvider.getCachedAd();
        return adModel != null && adModel.getAd() instanceof ActivityAd ? (ActivityAd) adModel.getAd() : null;
    }

    public AdModel getAdModel(String oid) {
        AdProvider adProvider = findSlot(oid);
        return adProvider == null ? null : adProvider.getCachedAd();
    }

    public void removeListener(String oid, AdEventListener adEventListener) {
        AdProvider adProvider = findSlot(oid);
        if (adProvider == null) return;
        adProvider.removeListener(adEventListener);
    }

    public void setConfigs(AdConfig adConfig) {
        // Each old provider is cleared before the list is dropped, so old slots release their
        // state. A null config leaves no slots at all.
        for (AdProvider provider : slots) {
            provider.clear();
        }
        slots.clear();

        if (adConfig != null) {
            slots.addAll(AdConfigParser.buildConfigs(adConfig));
        }
    }

    /**
     * Registers the ad SDK sources this app uses.
     */
    public void setSources(List<? extends AdSource> sources) {
        // Previously registered sources are discarded, not merged with the new ones.
        this.sources.clear();
        for (AdSource source : sources) {
            this.sources.add(source);
        }
    }
}
