/*
 * Abstract AdShower that stores an oid, an ad unit and an AdUnitListener and routes presenter
 * events to that listener. It supplies the oid and the unit itself, so subclasses pass only the
 * error text or the loaded ad. All three fields are final and null-checked at construction.
 */
package app.ads.presenter;

import android.app.Activity;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import ad.model.BaseAd;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdPresenter implements AdShower {
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;
    private final String oid;

    public BaseAdPresenter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public AdUnit getAdUnit() {
        return this.adUnit;
    }

    @Override
    public void show(Activity activity) {
        // The base show only reports a load start for this oid and unit and loads nothing, so any
        // actual loading comes from an override.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.adUnitListener.onAdLoadStarted(getOid(), getAdUnit());
    }

    public String getOid() {
        return this.oid;
    }

    protected void notifyError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.adUnitListener.onAdLoadError(getOid(), getAdUnit(), errorMsg);
    }

    /**
     * The ad itself carries its oid and unit, so neither field is passed here, unlike notifyError.
     */
    protected void notifyAdLoaded(BaseAd ad, String source) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(source, "source");
        this.adUnitListener.onAdLoaded(ad, source);
    }
}
