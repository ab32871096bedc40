/*
 * Stateless singleton AdEventListener that overrides all seven events to log the oid and the event
 * name under AdLog's tag. The two error events also append their message. Nothing is logged unless
 * AdLog reports debug mode, although null arguments are rejected either way.
 */
package app.ads.listener;

import android.util.Log;

import app.ads.config.AdLog;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingAdEventListener implements AdEventListener {
    /**
     * The private constructor keeps this the only instance, and because there are no fields it can
     * be handed to any number of ads at once.
     */
    public static final LoggingAdEventListener INSTANCE = new LoggingAdEventListener();

    private LoggingAdEventListener() {}

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.w(log.getTag(), oid + " onAdLoadError " + errorMsg);
    }

    @Override
    public void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), oid + " onAdShowed");
    }

    @Override
    public void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.v(log.getTag(), oid + " onAdLoadStarted");
    }

    @Override
    public void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.v(log.getTag(), oid + " onAdLoaded");
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.w(log.getTag(), oid + " onAdFailedToShow " + errorMsg);
    }

    @Override
    public void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdLog log = AdLog.INSTANCE;
        // Reward is logged at info so it stands out from the routine load and show events.
        if (log.isDebug()) Log.i(log.getTag(), oid + " onRewardEarned");
    }

    @Override
    public void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdLog log = AdLog.INSTANCE;
        if (log.isDebug()) Log.d(log.getTag(), oid + " onAdClosed");
    }
}
