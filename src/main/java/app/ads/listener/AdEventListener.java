/*
 * Receives an ad's lifecycle events keyed by an oid string, from load start through load, show,
 * reward and close. Every method has a default body that only rejects null arguments, so an
 * implementer overrides just the events it needs and inherits no-ops for the rest.
 */
package app.ads.listener;

import kotlin.jvm.internal.Intrinsics;

public interface AdEventListener {
    default void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    default void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    /**
     * The error text is checked as strictly as the oid: a null errorMsg is rejected even though
     * the default does nothing else.
     */
    default void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
    }

    default void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    default void onAdFailedToShow(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
    }

    default void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    default void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }
}
