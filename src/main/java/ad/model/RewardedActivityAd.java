package ad.model;

import ad.config.AdUnit;
import android.app.Activity;
import app.ads.listener.AdCallback;
import app.ads.listener.RewardedAdCallback;

/**
 * Represents a rewarded ad that is shown in an activity.
 * <p>
 * Subclasses must implement the {@code showRewarded(Activity, RewardedAdCallback)} method
 * to define how the ad should be shown to the user.
 * The plain {@code show(Activity, AdCallback)} method is not supported and throws.
 */
public abstract class RewardedActivityAd extends ActivityAd {
    /**
     * The arguments pass straight to ActivityAd, and this class adds no state of its own.
     */
    public RewardedActivityAd(Object ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    /**
     * Always throws, so rewarded ads must be shown through showRewarded.
     */
    @Override
    public void show(Activity activity, AdCallback callback) {
        throw new RuntimeException("Call show(activity: Activity, callback: RewardContentCallback) instead");
    }

    /**
     * This is the only working way to show a rewarded ad, because show always throws. It takes the
     * rewarded callback type.
     */
    public abstract void showRewarded(Activity activity, RewardedAdCallback callback);
}
