package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import ad.config.AdUnit;
import ad.model.AdModel;
import ad.model.BannerAd;
import app.ads.listener.AdEventListener;

/**
 * A source of ads identified by an oid; listeners hear about its load and show events.
 */
public interface AdProvider {

  /**
   * unique id
   */
  String getOid();

  /**
   * Adding the same listener twice has no extra effect in AbstractAdProvider.
   */
  void addListener(AdEventListener listener);

  void removeListener(AdEventListener listener);


  /**
   * check if we have an ad cached
   */
  boolean hasCache(String adUnitId);

  /**
   * check if we are already in process of loading ad
   */
  boolean isLoading(String adUnitId);

  /**
   * start loading ad
   */
  boolean load(Activity activity);

  /**
   * whether this provider serves fullscreen ads
   */
  boolean isFullscreen();

  /**
   * @return the cached ad, or null
   */
  AdModel getCachedAd();

  /**
   * @return the unit of the shown ad, or null
   */
  AdUnit showAd(Activity activity);

  /**
   * @return the embedded ad, or null
   */
  BannerAd showEmbedded(ViewGroup viewGroup);

  /**
   * reset internal state
   */
  void clear();
}
