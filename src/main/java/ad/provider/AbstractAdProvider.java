/*
 * Base for ad providers that keeps weakly held event listeners and a weakly held activity, and
 * passes each ad event, tagged with this provider's oid, to every listener still alive. The load
 * and load-error notifications then run an overridable hook. The require and createShower helpers
 * report a show failure before returning null, so callers only need to check for null and stop.
 */
package ad.provider;

import android.app.Activity;

import ad.config.AdUnit;
import ad.model.ActivityAd;
import ad.model.AdModel;
import ad.model.BannerAd;
import app.ads.AdManager;
import app.ads.listener.AdEventListener;
import app.ads.listener.AdUnitListener;
import app.ads.listener.LoggingAdEventListener;
import app.ads.callback.AdAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdProvider implements AdProvider {

  /**
   * The list must exist before addListener runs, since it scans and appends to it; every provider
   * thus starts with the logging listener registered.
   */
  public AbstractAdProvider(String oid) {
    this.oid = oid;
    listeners = new ArrayList<>();
    addListener(LoggingAdEventListener.INSTANCE);
  }

  private final String oid;
  /**
   * Weak references let a registered listener be collected without being removed; cleared entries
   * are pruned on each notification.
   */
  private final ArrayList<WeakReference<AdEventListener>> listeners;
  private WeakReference<Activity> activityRef;

  /**
   * Drops every listener, the logging one included, and nothing adds it back, so listeners must be
   * registered again afterwards.
   */
  @Override
  public void clear() {
    listeners.clear();
    activityRef = null;
  }

  /**
   * Drops cleared references from the list and returns the live listeners
   * in a new list.
   */
  private List<AdEventListener> liveListeners(ArrayList<WeakReference<AdEventListener>> listeners) {
    CollectionsKt.removeAll(listeners, NullRefFilter.INSTANCE);
    // Walking a fresh copy means a listener that adds or removes listeners during its callback
    // does not change the list being iterated.
    ArrayList<AdEventListener> retList = new ArrayList<>();
    for (WeakReference<AdEventListener> item : listeners) {
      final AdEventListener listener = item.get();
      // A referent can still be collected between the prune and this read, so null is skipped
      // again.
      if (listener == null) continue;
      retList.add(listener);
    }
    return retList;
  }

  /**
   * Using weak references for listeners
   */
  @Override
  public final void addListener(AdEventListener listener) {
    // Comparing referents keeps the same listener from being held twice; adding it again does
    // nothing.
    if (listeners.stream().anyMatch(it -> Intrinsics.areEqual(it.get(), listener))) return;
    listeners.add(new WeakReference<>(listener));
  }

  @Override
  public final void removeListener(AdEventListener listener) {
    CollectionsKt.removeAll(listeners, new ListenerMatchFilter(listener));
  }

  @Override
  public String getOid() {
    return oid;
  }

  /**
   * Held weakly so the provider does not keep a finished activity alive; getActivity then yields
   * null, as it does before the first set and after clear.
   */
  protected final void setActivity(Activity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  protected final Activity getActivity() {
    return activityRef == null ? null : activityRef.get();
  }

  /**
   * Each notify method tells every live listener of the event it names.
   */
  protected final void notifyAdFailedToShow(String errorMsg) {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdFailedToShow(getOid(), errorMsg);
    }
  }

  protected final void notifyAdLoadError(String errorMsg) {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdLoadError(getOid(), errorMsg);
    }
    afterAdLoadError();
  }

  protected final void notifyAdClosed() {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdClosed(getOid());
    }
  }

  protected final void notifyAdLoadStarted() {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdLoadStarted(getOid());
    }
  }

  // hook run after notifyAdLoaded has told the listeners
  protected void afterAdLoaded() {
  }

  protected final void notifyAdLoaded() {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdLoaded(getOid());
    }
    afterAdLoaded();
  }

  protected final void notifyRewardEarned() {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onRewardEarned(getOid());
    }
  }

  protected final void notifyAdShowed() {
    for (AdEventListener listener : liveListeners(listeners)) {
      listener.onAdShowed(getOid());
    }
  }

  // hook run after notifyAdLoadError has told the listeners
  protected void afterAdLoadError() {

  }


  /**
   * Returns null when AdManager has no shower for the unit, after telling listeners the show
   * failed.
   */
  protected final AdAdapter createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
    AdAdapter shower = AdManager.instance.createShower(oid, adUnit, adUnitListener);
    if (shower == null) {
      notifyAdFailedToShow("AdShower not available");
    }
    return shower;
  }

  /**
   * Each null return has already sent one show-failure notice: either no cached ad, or a cached ad
   * that is not an ActivityAd.
   */
  protected final ActivityAd requireFullscreenAd() {
    final AdModel adModel = requireCachedAd();
    if (adModel == null) return null;
    final Object ad = adModel.getAd();
    if (!(ad instanceof ActivityAd)) {
      notifyAdFailedToShow("non-fullscreen ads cannot be shown as fullscreen");
      return null;
    }
    return (ActivityAd) ad;
  }

  /**
   * Same checks for BannerAd; the failure text depends on isFullscreen, so a fullscreen provider
   * is told its ads cannot go in a ViewGroup.
   */
  protected final BannerAd requireEmbeddedAd() {
    final AdModel adModel = requireCachedAd();
    if (adModel == null) return null;
    final Object ad = adModel.getAd();
    if (!(ad instanceof BannerAd)) {
      notifyAdFailedToShow(isFullscreen() ? "fullscreen ads cannot be shown in a viewGroup" : "non-fullscreen ads should be wrapped in EmbeddedAd");
      return null;
    }
    return (BannerAd) ad;
  }


  private AdModel requireCachedAd() {
    final AdModel adModel = getCachedAd();
    if (adModel == null) {
      notifyAdFailedToShow("no cache");
    }
    return adModel;
  }
}
