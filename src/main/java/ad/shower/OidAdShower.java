/*
 * Adapter that shows one ad unit and relays the ad's own callbacks to an AdUnitListener, tagging
 * each with the oid and unit given at construction. A static set shared by all instances records
 * the unit values of fullscreen ads on screen; a value is added when display is reported and
 * removed on close.
 */
package ad.shower;

import androidx.collection.ArraySet;

import android.app.Activity;
import android.view.ViewGroup;

import ad.config.AdUnit;
import ad.model.ActivityAd;
import ad.model.BannerAd;
import ad.model.RewardedActivityAd;
import app.ads.listener.AdUnitListener;
import app.ads.listener.RewardedAdCallback;
import app.ads.callback.AdAdapter;

public final class OidAdShower implements AdAdapter {

    public OidAdShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public boolean show(Activity activity, ActivityAd ad) {
        // The ad's callbacks report display as onAdLoaded; it reaches the listener as onAdShowed.
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardEarned() {
                adUnitListener.onRewardEarned(oid, adUnit);
            }

            @Override
            public void onAdLoaded() {
                Companion.addShownId(adUnit.getValue());
                adUnitListener.onAdShowed(oid, adUnit);
            }

            @Override
            public void onAdClosed() {
                // Being a set, one close removes a value even if two shows of the same unit value
                // added it.
                Companion.removeShownId(adUnit.getValue());
                adUnitListener.onAdClosed(oid, adUnit);
            }

            @Override
            public void onAdFailedToShow(String errorMsg) {
                adUnitListener.onAdFailedToShow(oid, adUnit, errorMsg);
            }
        };
        // RewardedActivityAd gets the rewarded entry point; every other ActivityAd goes through show
        // with the same callback.
        if (ad instanceof RewardedActivityAd) {
            ((RewardedActivityAd) ad).showRewarded(activity, callback);
        } else {
            ad.show(activity, callback);
        }
        // True as soon as the show is started; success or failure is reported later through the
        // callback.
        return true;
    }

    @Override
    public BannerAd embed(ViewGroup viewGroup, BannerAd ad) {
        ad.show(viewGroup);
        // Banners are reported as shown right after show returns and are never entered into the
        // shown set.
        adUnitListener.onAdShowed(oid, adUnit);
        return ad;
    }

    private final String oid;
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;

    private static final ArraySet<String> shownIds = new ArraySet<>();

    /**
     * Static accessor for the shared set; each method returns the set's own add, remove or
     * contains result.
     */
    public static final ShownIds Companion = new ShownIds();

    public static final class ShownIds {

        private ShownIds() {
        }

        public final boolean addShownId(String id) {
            return shownIds.add(id);
        }

        public final boolean removeShownId(String id) {
            return shownIds.remove(id);
        }

        public final boolean containsShownId(String id) {
            return shownIds.contains(id);
        }
    }
}
