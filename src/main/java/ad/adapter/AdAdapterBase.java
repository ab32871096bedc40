/*
 * Gates each ad request for one AppLovin MAX ad unit and keeps a per-unit loading mark in
 * LoadingAdRegistry in step with the outcome. show runs the base presenter's show, then tryLoad
 * checks SDK readiness, a load in flight and a shown ad for the same unit id. Only when all three
 * pass does it set the mark and call the subclass load. Subclasses report back through
 * notifyAdLoaded or notifyError, which both clear the mark, so a second show for the unit is
 * refused while the first load runs.
 */
package ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ad.shower.OidAdShower;
import ad.model.BaseAd;
import app.ads.presenter.BaseAdPresenter;

import com.applovin.sdk.AppLovinSdk;

public abstract class AdAdapterBase extends BaseAdPresenter {
    public static final Companion companion = new Companion();
    /**
     * One main-looper handler shared by every adapter; rejections posted through it reach
     * listeners on the UI thread, after show has returned, whichever thread called show.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts the SDK request; it must end in notifyAdLoaded or notifyError, since only those clear
     * the mark, or later shows for this unit get "is loading".
     */
    public abstract void load(Activity activity);

    public AdAdapterBase(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public final void show(Activity activity) {
        super.show(activity);
        // The mark is set before load, so two shows for one unit give one load and one "is
        // loading" error.
        if (!tryLoad(activity)) {
            LoadingAdRegistry.instance.addId(getAdUnit().getValue());
            load(activity);
        }
    }

    // Returns true when the request is rejected; the error is then reported on the main thread.
    private final boolean tryLoad(Activity activity) {
        if (!isSdkInitialized(activity)) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    notifyError("AppLovinSdk NOT Initialized");
                }
            });
            return true;
        } else if (LoadingAdRegistry.instance.containsId(getAdUnit().getValue())) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // Reported past this class's notifyError, so the load in flight keeps its mark.
                    AdAdapterBase.super.notifyError(getAdUnit().getValue() + " is loading");
                }
            });
            return true;
        } else if (!OidAdShower.Companion.containsShownId(getAdUnit().getValue())) {
            return false;
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    notifyError(getAdUnit().getValue() + " is showing");
                }
            });
            return true;
        }
    }

    @Override
    protected void notifyError(String errorMsg) {
        super.notifyError(errorMsg);
        // Clears the loading mark on every failure but the "is loading" rejection, so the unit can
        // be requested again.
        LoadingAdRegistry.instance.removeId(getAdUnit().getValue());
    }

    @Override
    protected void notifyAdLoaded(BaseAd ad, String source) {
        super.notifyAdLoaded(ad, source);
        LoadingAdRegistry.instance.removeId(getAdUnit().getValue());
    }

    private final boolean isSdkInitialized(Activity activity) {
        return AppLovinSdk.getInstance(activity.getApplicationContext()).isInitialized();
    }
}
