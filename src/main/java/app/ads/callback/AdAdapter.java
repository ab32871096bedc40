/*
 * Declares how an ad is shown in an activity, reporting a boolean result, or embedded as a banner
 * into a view container.
 */
package app.ads.callback;

import android.app.Activity;
import android.view.ViewGroup;

import ad.model.ActivityAd;
import ad.model.BannerAd;

public interface AdAdapter {
    boolean show(Activity activity, ActivityAd activityAd);

    BannerAd embed(ViewGroup container, BannerAd bannerAd);
}
