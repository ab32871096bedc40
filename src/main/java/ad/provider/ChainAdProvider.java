/*
 * Joins a list of oids into one provider: loads, shows and cache lookups go to AdManager for each
 * oid in list order and stop at the first that succeeds. One shared listener, registered with
 * AdManager for every oid on the first load or show, relays each oid's events as this provider's
 * own. When an oid fails to load, the next oid in the list is loaded; only a failure of the last
 * oid, or a missing activity, reaches the listeners as a load error.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import ad.config.AdUnit;
import ad.model.AdModel;
import ad.model.BannerAd;
import app.ads.AdManager;
import app.ads.listener.AdEventListener;

import java.util.List;

/**
 * chain of ads, moving to the next oid when the current one reports an error
 */
public final class ChainAdProvider extends AbstractAdProvider {

  public ChainAdProvider(String oid, List<String> oidChain, boolean fullscreen) {
    super(oid);
    this.oidChain = oidChain;
    this.fullscreen = fullscreen;
    listener = new AdEventListener() {
      @Override
      public void onAdShowed(String oid) {
        notifyAdShowed();
      }

      @Override
      public void onAdLoadStarted(String oid) {
        notifyAdLoadStarted();
      }

      @Override
      public void onAdLoaded(String oid) {
        notifyAdLoaded();
      }

      @Override
      public void onAdFailedToShow(String oid, String errorMsg) {
        notifyAdFailedToShow(errorMsg);
      }

      @Override
      public void onRewardEarned(String oid) {
        notifyRewardEarned();
      }

      @Override
      public void onAdLoadError(String oid, String errorMsg) {
        final Activity activity = getActivity();
        final int i = oidChain.indexOf(oid);
        // For a chain a, b, c: an error from a (i = 0) loads b, while an error from c (i = 2, the
        // last index) is reported; with no stored activity the error is reported at once.
        if (activity == null || i >= oidChain.size() - 1) {
          notifyAdLoadError(errorMsg);
        } else {
          // moving to the next oid
          AdManager.instance.load(activity, oidChain.get(i + 1), null);
        }
      }

      @Override
      public void onAdClosed(String oid) {
        notifyAdClosed();
      }

    };
  }

  private final List<String> oidChain;
  private final boolean fullscreen;
  private final AdEventListener listener;
  /**
   * Set once so the shared listener is added to each oid a single time, however often load or show
   * is called.
   */
  private boolean started;

  private void registerListeners() {
    if (started) return;
    started = true;
    for (String oid : oidChain) {
      AdManager.instance.addListener(oid, listener);
    }
  }

  @Override
  public boolean load(Activity activity) {
    registerListeners();
    // anyMatch stops at the first oid whose load starts, leaving later oids to the error fallback;
    // the activity is kept only when some load started, and the fallback needs it.
    final boolean loadStarted = oidChain.stream().anyMatch(it -> AdManager.instance.load(activity, it, null));
    if (loadStarted) {
      setActivity(activity);
    }
    return loadStarted;
  }

  @Override
  public boolean isLoading(String adUnit) {
    // with a cached ad every oid must match, otherwise any one is enough
    if (!hasCache(null)) {
      return oidChain.stream().anyMatch(oid -> AdManager.instance.isLoading(oid, adUnit));
    } else {
      return oidChain.stream().allMatch(oid -> AdManager.instance.isLoading(oid, adUnit));
    }
  }

  @Override
  public AdUnit showAd(Activity activity) {
    registerListeners();
      for (String oid : oidChain) {
        final AdUnit adUnit = AdManager.instance.show(activity, oid, null);
        if (adUnit != null) {
          return adUnit;
        }
      }
    return null;
  }

  @Override
  public boolean isFullscreen() {
    return fullscreen;
  }

  @Override
  public AdModel getCachedAd() {
    for (String oid : oidChain) {
      final AdModel adModel = AdManager.instance.getAdModel(oid);
      if (adModel != null) {
        return adModel;
      }
    }
    return null;
  }

  @Override
  public boolean hasCache(String adUnit) {
    return oidChain.stream().anyMatch(it -> AdManager.instance.isReady(it, adUnit));
  }

  @Override
  public BannerAd showEmbedded(ViewGroup viewGroup) {
    registerListeners();
      for (String oid : oidChain) {
        final BannerAd bannerAd = AdManager.instance.createNativeView(viewGroup, oid, null);
        if (bannerAd != null) {
          return bannerAd;
        }
      }
    return null;
  }
}
