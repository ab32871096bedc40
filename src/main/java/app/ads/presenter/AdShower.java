/*
 * Contract for presenting an ad unit in an Activity.
 */
package app.ads.presenter;

import android.app.Activity;

import ad.config.AdUnit;

public interface AdShower {
    AdUnit getAdUnit();

    void show(Activity activity);
}
