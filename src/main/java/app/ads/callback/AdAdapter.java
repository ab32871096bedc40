package app.ads.callback;

import android.app.Activity;
import android.view.ViewGroup;

import ad.model.ActivityAd;
import ad.model.BannerAd;

/**
 * Implemented per ad source to gate activity ads and place banners.
 */
public interface AdAdapter {
    boolean canShow(Activity activity, ActivityAd activityAd);

    /**
     * The returned BannerAd may differ from the one passed in.
     */
    BannerAd attachView(ViewGroup container, BannerAd bannerAd);
}
