package app.ads;

import app.ads.callback.AdAdapter;
import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import app.ads.presenter.AdShower;

/**
 * Interface that will be used to load {@link AdUnit} from SDKs such as AdMob.
 */
public interface AdSource {
    String getName();

    AdShower loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener);

    /**
     * May return null for a format the source cannot handle; AdManager then tries the next source
     * with the same name.
     */
    AdAdapter createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener);

    void destroyAd(Object ad);
}
