/*
 * Lifecycle events reported per ad unit, where each default logs the oid, the unit and the event
 * name under the shared AdLog tag, but only when AdLog reports debug mode. Load and show errors
 * log at warning level with the error text, rewards at info and the rest at debug. An implementer
 * that overrides a method loses that log line unless it calls the interface's default through
 * AdUnitListener.super.
 */
package app.ads.listener;

import android.util.Log;

import ad.config.AdUnit;
import ad.model.BaseAd;
import app.ads.config.AdLog;
import kotlin.jvm.internal.Intrinsics;

public interface AdUnitListener {
    default void onAdLoadStarted(String oid, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), oid + " onAdLoadStarted " + adUnit);
    }

    /**
     * Takes the loaded ad rather than an oid and a unit, and reads both from the ad for the log
     * line; source is null-checked but does not appear in the log.
     */
    default void onAdLoaded(BaseAd ad, String source) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(source, "source");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), ad.getOid() + " onAdLoaded " + ad.getAdUnit());
    }

    /**
     * Null oid, unit or message is rejected before the debug check, so the checks run even with
     * logging turned off.
     */
    default void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.w(log.getTag(), oid + " onAdLoadError " + adUnit + " " + errorMsg);
    }

    default void onAdShowed(String oid, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), oid + " onAdShowed " + adUnit);
    }

    default void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.w(log.getTag(), oid + " onAdFailedToShow " + adUnit + " " + errorMsg);
    }

    default void onRewardEarned(String oid, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.i(log.getTag(), oid + " onRewardEarned " + adUnit);
    }

    /**
     * Close is logged at debug level like show and load start, with no error text.
     */
    default void onAdClosed(String oid, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), oid + " onAdClosed " + adUnit);
    }
}
