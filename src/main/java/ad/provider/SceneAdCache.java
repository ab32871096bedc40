/*
 * Keeps a queue of loaded ads for one oid and refills it in rounds over prioritized groups of ad
 * units, called levels. load picks the group at the current level, builds one request per unit
 * that still needs loading and starts them, recording each unit in loadingUnits. The shared
 * listener stores each loaded ad and clears one pending entry. When a level drains while the cache
 * is still short, it moves on to the next level. The level and the loading flag are shared between
 * the callbacks and startLoading: a level-0 round clears the flag and announces the start, and the
 * flag then decides whether callbacks report ready or failure.
 */
package ad.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.ads.callback.AdAdapter;
import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.AdShower;
import ads.loading.policy.LoadPolicy;
import app.ads.config.AdLog;
import ad.model.ActivityAd;
import ad.model.AdModel;
import ad.model.AdQueue;
import ad.model.BannerAd;
import ad.model.BaseAd;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 同场景，或者同页面广告，也可以是大段同功能性质的广告
 *
 */
public final class SceneAdCache extends AbstractAdProvider {
    /**
     * Ordered groups of ad units, indexed by level. Group 0 is loaded first, and later groups are
     * loaded only while the store stays below cacheLimit.
     */
    private final List<List<AdUnit>> adUnitGroups;

    private final boolean fillOnScene;
    /**
     * Target number of cached ads. It sets how many requests each high-priority unit gets and
     * decides whether a drained level moves on to the next one.
     */
    private final int cacheLimit;
    private final LoadPolicy loadStrategy;
    private final boolean autoLoad;
    private final boolean scatter;
    private final AdQueue store;

    /**
     * May hold the same unit several times, one entry per outstanding request.
     */
    private ArrayList<AdUnit> loadingUnits;  // 正在加载中的广告单元
    private final Handler mainHandler;
    private final AdUnitListener listener;

    /**
     * Index into adUnitGroups for the round in progress. It is reset to 0 when a level drains and
     * no further level is started.
     */
    private int level;
    /**
     * Set to false when a level-0 round starts and to true by afterAdLoaded or afterAdLoadError.
     */
    private boolean loading;

    public SceneAdCache(final String oid,
                        final List<? extends List<AdUnit>> adUnitsList, boolean fillOnScene,
                        int cacheLimit, final LoadPolicy loadStrategy, boolean autoLoad, boolean scatter) {
        super(oid);
        this.adUnitGroups = (List<List<AdUnit>>) adUnitsList;
        this.fillOnScene = fillOnScene;
        this.cacheLimit = cacheLimit;
        this.loadStrategy = loadStrategy;
        this.autoLoad = autoLoad;
        this.scatter = scatter;

        this.store = new AdQueue();
        this.loadingUnits = new ArrayList<>();

        // Bound to the main looper, so scattered loaders run on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.listener = new AdUnitListener() {
            @Override
            public void onAdLoaded(BaseAd ad, String source) {
                AdUnitListener.super.onAdLoaded(ad, source);
                // The ad is stored before removeLoading runs, so the cache-size check there counts
                // it when deciding whether to go on to the next level.
                store.add(new AdModel(oid, ad.getAdUnit(), ad, source));
                removeLoading(ad.getAdUnit());

                // Only while loading is false, that is, during a round started at level 0 and
                // before its ready or load-failure notice. Once nothing is in flight, or when the
                // load policy agrees, notifyAdLoaded is called.
                if (!loading) {
                    if (!isLoading(null)) {
                        notifyAdLoaded();
                    } else if (loadStrategy.shouldLoad(ad.getAdUnit(), loadingUnits)) {
                        notifyAdLoaded();
                    }
                }
            }

            @Override
            public void onAdShowed(String oid, AdUnit adUnit) {
                AdUnitListener.super.onAdShowed(oid, adUnit);
                notifyAdShowed();
                // A refill runs both after the ad is shown and after it is closed. Each does
                // nothing when no activity has been recorded.
                refillWithAdUnit(adUnit);
            }

            @Override
            public void onAdClosed(String oid, AdUnit adUnit) {
                AdUnitListener.super.onAdClosed(oid, adUnit);
                notifyAdClosed();
                refillWithAdUnit(adUnit);
            }

            @Override
            public void onRewardEarned(String oid, AdUnit adUnit) {
                AdUnitListener.super.onRewardEarned(oid, adUnit);
                notifyRewardEarned();
            }

            @Override
            public void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
                AdUnitListener.super.onAdLoadError(oid, adUnit, errorMsg);
                removeLoading(adUnit);
                // removeLoading may already have started the next level, so a failure on a
                // non-final level is not reported. Once nothing is pending, it reports ready if
                // any ad is cached, otherwise the error.
                if (!loading && !isLoading(null)) {
                    if (hasCache(null)) {
                        notifyAdLoaded();
                    } else {
                        notifyAdLoadError(errorMsg);
                    }
                }
            }

            @Override
            public void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
                AdUnitListener.super.onAdFailedToShow(oid, adUnit, errorMsg);
                notifyAdFailedToShow(errorMsg);
            }

            // The same unit can appear several times in loadingUnits, because high-priority units are
            // repeated. That is why only the first equal entry is removed, so one callback clears
            // exactly one pending request.
            private void removeLoading(AdUnit adUnit) {
                // 从加载中列表移除第一个相等的广告单元
                int index = -1;
                int size = loadingUnits.size();
                for (int i = 0; i < size; i++) {
                    if (Intrinsics.areEqual(loadingUnits.get(i), adUnit)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    loadingUnits.remove(index);
                }

                // 当前层级全部结束后，缓存未满且还有下一层则继续加载下一层，否则回到第 0 层
                if (!isLoading(null)) {
                    Activity activity = getActivity();
                    // Example: with three groups, level 1, cacheLimit 2 and one stored ad, level
                    // becomes 2 and loads. Once at level 2, the last index, it resets to 0.
                    if (activity != null && store.size() < cacheLimit && level < adUnitGroups.size() - 1) {
                        level += 1;
                        load(activity);
                    } else {
                        level = 0;
                        AdLog log = AdLog.INSTANCE;
                        if (log.isDebug()) {
                            Log.d(log.getTag(), oid + " --- all loads completed, current cache size " + store.size() + " ---");
                        }
                    }
                }
            }
        };
    }

    @Override
    public boolean load(Activity activity) {
        // Returns false without starting anything when a request is already pending, when the
        // current level's group is missing or empty, or when nothing needs loading.
        List<AdShower> loaders = createAdLoaders(true);
        if (loaders == null) {
            return false;
        }

        startLoading(activity, loaders);
        return true;
    }

    @Override
    public boolean isLoading(String source) {
        if (source == null) {
            // With no source, any pending request counts. Otherwise only pending units whose
            // source equals it count.
            return !loadingUnits.isEmpty();
        }
        boolean found = false;
        int length = loadingUnits.size();
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(loadingUnits.get(i).getSource(), source)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public boolean isFullscreen() {
        return autoLoad;
    }

    @Override
    public BannerAd showEmbedded(ViewGroup viewGroup) {
        BannerAd ad = requireEmbeddedAd();
        if (ad == null) {
            return null;
        }

        // The renderer gets the shared listener, so show, close and reward events from the
        // embedded ad come back to this cache and trigger refills.
        AdAdapter renderer = createShower(getOid(), ad.getAdUnit(), listener);
        if (renderer == null) {
            return null;
        }

        return renderer.embed(viewGroup, ad);
    }

    @Override
    public AdUnit showAd(Activity activity) {
        ActivityAd ad = requireFullscreenAd();
        if (ad == null) {
            return null;
        }

        AdAdapter renderer = createShower(getOid(), ad.getAdUnit(), listener);
        if (renderer == null) {
            return null;
        }

        // Recorded before showing so the refill that follows the show and close callbacks has an
        // activity to load with.
        setActivity(activity);

        renderer.show(activity, ad);
        return ad.getAdUnit();
    }

    @Override
    public void clear() {
        super.clear();
        store.destroyAll();
    }

    @Override
    public  AdModel getCachedAd() {
        // Removes the head of the queue, so later calls to collectAdUnitsToLoad see one fewer
        // cached ad.
        return store.poll();
    }

    @Override
    public boolean hasCache(String source) {
        if (source == null) {
            return store.isNotEmpty();
        }
        return store.hasSource(source);
    }

    @Override
    protected void afterAdLoadError() {
        // The loading flag stays true until startLoading begins a new round at level 0. While it
        // is false, load callbacks report through notifyAdLoaded and notifyAdLoadError.
        loading = true;
    }

    @Override
    protected void afterAdLoaded() {
        // Same effect as afterAdLoadError: load callbacks stop notifying until the next level-0
        // round.
        loading = true;
    }

    private List<AdShower> createAdLoaders(boolean log) {
        // 检查全部正在加载的广告
        if (isLoading(null)) {
            if (log) {
                AdLog logger = AdLog.INSTANCE;
                if (logger.isDebug()) {
                    Log.v(logger.getTag(), getOid() + " is loading, load skipped");
                }
            }
            return null;
        }

        List<AdUnit> group = CollectionsKt.getOrNull(adUnitGroups, level);  // 取组
        List<AdUnit> adUnits;

        if (group == null || group.isEmpty()) {
            if (log) {
                AdLog logger = AdLog.INSTANCE;
                if (logger.isDebug()) {
                    Log.e(logger.getTag(), getOid() + " level " + level + " id configs is empty, SHOULD NOT BE HERE!" );
                }
            }
            return null;
        }

        adUnits = collectAdUnitsToLoad(group);
        if (adUnits.isEmpty()) {
            if (log) {
                AdLog logger = AdLog.INSTANCE;
                if (logger.isDebug()) {
                    Log.v(logger.getTag(), getOid() + " cache filled, load skipped");
                }
            }
            return null;
        }

        // 封装成请求包
        ArrayList<AdShower> loaders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnits, 10));
        for (AdUnit unit : adUnits) {
            loaders.add(AdManager.instance.loadAd(getOid(), unit, listener));
        }

        return loaders;
    }

    private List<AdUnit> collectAdUnitsToLoad(List<AdUnit> adUnits) {
        List<AdUnit> adUnitsToPreload = new ArrayList<>();

        // Precondition: the list is not empty. The first unit's priority defines the high-priority
        // set, whatever its position among the others.
        int priority = adUnits.get(0).getPriority();

        List<AdUnit> highPriorityAdUnits = new ArrayList<>(); // 等于首个单元优先级的广告单元
        List<AdUnit> lowPriorityAdUnits = new ArrayList<>();
        for (AdUnit adUnit : adUnits) {
            if (adUnit.getPriority() == priority) {
                highPriorityAdUnits.add(adUnit);
            } else {
                lowPriorityAdUnits.add(adUnit);
            }
        }

        // 同优先级的单元按缓存上限补足数量，
        // 其它优先级每个预加载一个，如果本身cache中已经存在该广告，则不需要
        for (AdUnit adUnit : highPriorityAdUnits) {
            // The store count does not change inside this loop, so every high-priority unit gets
            // the same number of copies. Example: with cacheLimit 3, one ad counted by
            // countAtLeastPriority, and units A and B, remaining is 2 and the result starts A, A,
            // B, B.
            int remaining = cacheLimit - store.countAtLeastPriority(priority);

            // When the store already holds cacheLimit or more at this priority, remaining is zero
            // or negative and no copies are added.
            if (remaining > 0) {
                for (int i = 0; i < remaining; i++) {
                    adUnitsToPreload.add(adUnit);
                }
            }
        }

        for (AdUnit adUnit : lowPriorityAdUnits) {
            // A lower-priority unit is requested once, and skipped when an ad with its value is
            // already stored.
            if (!store.hasValue(adUnit.getValue())) {
                adUnitsToPreload.add(adUnit);
            }
        }

        return adUnitsToPreload;
    }

    private void refillWithAdUnit(AdUnit adUnit) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // fillOnScene 为真时先尝试补充整个场景；未补充且该单元为 refill 类型时，单独补充该单元
        boolean done = fillOnScene && refillOnScene(activity);
        if (!done && adUnit.isRefill()) {
            refillAdUnit(activity, adUnit);
        }
    }

    private boolean refillOnScene(Activity activity) {
        List<AdShower> loaders = createAdLoaders(false);
        if (loaders == null) {
            return false;
        }
        if (loaders.isEmpty()) {
            return false;
        }

        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) {
            Log.d(log.getTag(), getOid() + " --- refill scene ---");
        }

        startLoading(activity, loaders);
        return true;
    }

    private boolean refillAdUnit(Activity activity, AdUnit adUnit) {
        // A one-element list makes the unit its own high-priority set, so it is requested
        // cacheLimit minus the stored count at its priority times. With cacheLimit 2 and nothing
        // cached that is twice, and with the cache full it is not requested at all.
        List<AdUnit> adUnits = collectAdUnitsToLoad(CollectionsKt.listOf(adUnit));
        ArrayList<AdShower> loaders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnits, 10));
        for (AdUnit unit : adUnits) {
            loaders.add(AdManager.instance.loadAd(getOid(), unit, listener));
        }

        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) {
            Log.d(log.getTag(), getOid() + " --- refill " + adUnit + " ---");
        }

        // These requests bypass startLoading, so there is no level-0 reset, no start notice and no
        // scattering. They are still recorded as pending so each callback can clear its entry.
        for (AdShower loader : loaders) {
            loadingUnits.add(loader.getAdUnit());
        }

        for (AdShower adLoader : loaders) {
            adLoader.show(activity);
        }
        return true;
    }

    private void startLoading(Activity activity, List<? extends AdShower> adLoaders) {
        // Later levels are started from removeLoading and keep the flag and activity set when the
        // round began at level 0.
        if (level == 0) {
            // 第 0 层表示新一轮加载的开始
            setActivity(activity);
            loading = false;
            loadStrategy.markLoaded();
            notifyAdLoadStarted();
        }

        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) {
            Log.d(log.getTag(), getOid() + " --- start loading level " + level + ", scatter: "+scatter+" ---");
        }

        // All units are recorded before any loader starts, so a callback that arrives while later
        // loaders are still starting does not find an empty list and end the level early.
        for (AdShower loader : adLoaders) {
            loadingUnits.add(loader.getAdUnit());
        }

        // scatter 时，除第一个外其余加载器投递到主线程消息队列中执行
        int i = 0;
        for (final AdShower adLoader : adLoaders) {
            if (i != 0 && scatter) {
                // Each posted loader runs in its own later message on the main thread, while the
                // first one starts right away.
                mainHandler.post(() -> adLoader.show(activity));
            } else {
                adLoader.show(activity);
            }
            i++;
        }
    }
}
