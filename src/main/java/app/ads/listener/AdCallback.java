/*
 * Per-ad callback for load, failure to show and close, with no ad id.
 */
package app.ads.listener;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToShow(String errorMsg);

    void onAdClosed();
}
