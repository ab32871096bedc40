/*
 * Wraps another provider: load and cache queries go straight to the delegate, while showing uses a
 * shower created here around the delegate's cached ad. Load events reach this provider's listeners
 * through adListener, added to the delegate in the constructor; show, reward, failure and close
 * events come through showListener on the shower. After an ad is shown, and again after it closes,
 * the delegate is loaded again with the last activity passed to showAd.
 */
package ad.provider;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ad.config.AdUnit;
import ad.model.ActivityAd;
import ad.model.AdModel;
import ad.model.BannerAd;
import app.ads.listener.AdEventListener;
import app.ads.listener.AdUnitListener;
import app.ads.callback.AdAdapter;
import app.ads.config.AdLog;

/**
 * Delegates to another AdProvider and reloads it after showing an ad from it.
 */
public final class RefillingAdProvider extends AbstractAdProvider {

  public RefillingAdProvider(String oid, AdProvider delegate, boolean fullscreen) {
    super(oid);
    this.delegate = delegate;
    this.fullscreen = fullscreen;

    adListener = new AdEventListener() {

      @Override
      public void onAdShowed(String oid) {
        // we notify in show listener
        AdEventListener.super.onAdShowed(oid);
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
        // we notify in show listener
        AdEventListener.super.onAdFailedToShow(oid, errorMsg);
      }

      @Override
      public void onRewardEarned(String oid) {
        // we notify in show listener
        AdEventListener.super.onRewardEarned(oid);
      }

      @Override
      public void onAdClosed(String oid) {
        // we notify in show listener
        AdEventListener.super.onAdClosed(oid);
      }

      @Override
      public void onAdLoadError(String oid, String errorMsg) {
        notifyAdLoadError(errorMsg);
      }
    };

    delegate.addListener(adListener);

    showListener = new AdUnitListener() {
      @Override
      public void onAdShowed(String oid, AdUnit adUnit) {
        AdUnitListener.super.onAdShowed(oid, adUnit);
        notifyAdShowed();
        // A fullscreen ad that is shown and then closed triggers two refills, one here and one in
        // onAdClosed; whether the second one starts a load is up to the delegate.
        refillScene();
      }

      @Override
      public void onRewardEarned(String oid, AdUnit adUnit) {
        AdUnitListener.super.onRewardEarned(oid, adUnit);
        notifyRewardEarned();
      }

      @Override
      public void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
        AdUnitListener.super.onAdFailedToShow(oid, adUnit, errorMsg);
        notifyAdFailedToShow(errorMsg);
      }

      @Override
      public void onAdClosed(String oid, AdUnit adUnit) {
        AdUnitListener.super.onAdClosed(oid, adUnit);
        notifyAdClosed();
        refillScene();
      }

    };

  }

  /**
   * Registered on the delegate for the provider's lifetime; it forwards only load start, loaded
   * and load error.
   */
  private final AdEventListener adListener;

  private final AdProvider delegate;
  private final boolean fullscreen;
  private final AdUnitListener showListener;

  private void refillScene() {
    final Activity activity = getActivity();
    // Only showAd stores an activity, so ads shown only through showEmbedded do not refill until
    // showAd has run once.
    if (activity == null) return;
    if (AdLog.INSTANCE.isDebug()) Log.d(AdLog.INSTANCE.getTag(), getOid() + " --- refill scene ---");
    load(activity);
  }

  /**
   * request an ad to load into a cache
   */
  @Override
  public boolean load(Activity activity) {
    if (AdLog.INSTANCE.isDebug()) Log.d(AdLog.INSTANCE.getTag(), getOid() + " load delegating to " + delegate.getOid());
    return delegate.load(activity);
  }

  @Override
  public boolean isLoading(String adUnit) {
    return delegate.isLoading(adUnit);
  }

  @Override
  public AdUnit showAd(Activity activity) {
    final ActivityAd ad = requireFullscreenAd();
    if (ad == null) return null;
    final AdAdapter shower = createShower(getOid(), ad.getAdUnit(), showListener);
    if (shower == null) return null;
    // Stored before show so a showed or closed callback, even one fired during show, can find the
    // activity to refill with.
    setActivity(activity);
    if (AdLog.INSTANCE.isDebug()) Log.d(AdLog.INSTANCE.getTag(), getOid() + " show ad from " + delegate.getOid());
    shower.show(activity, ad);
    // The unit is returned once the show is requested; a later failure arrives through
    // showListener, not here.
    return ad.getAdUnit();
  }

  @Override
  public boolean isFullscreen() {
    return fullscreen;
  }

  @Override
  public AdModel getCachedAd() {
    return delegate.getCachedAd();
  }

  @Override
  public boolean hasCache(String adUnit) {
    return delegate.hasCache(adUnit);
  }

  @Override
  public BannerAd showEmbedded(ViewGroup viewGroup) {
    final BannerAd ad = requireEmbeddedAd();
    if (ad == null) return null;
    final AdAdapter shower = createShower(getOid(), ad.getAdUnit(), showListener);
    if (shower == null) return null;
    if (AdLog.INSTANCE.isDebug()) Log.d(AdLog.INSTANCE.getTag(), getOid() + " show ad from " + delegate.getOid());
    return shower.embed(viewGroup, ad);
  }
}
