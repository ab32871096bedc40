package ad.model;

import ad.config.AdUnit;
import android.app.Activity;
import app.ads.listener.AdCallback;

/**
 * Represents a general ad that is shown in an activity.
 */
public abstract class ActivityAd extends BaseAd {
    private final Object ad;

    /**
     * The ad object is held privately with no getter, so subclasses cannot read it back.
     */
    public ActivityAd(Object ad, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.ad = ad;
    }

    public abstract void show(Activity activity, AdCallback callback);
}
