/*
 * Displays ads that are already loaded and forwards their display events to an AdUnitListener,
 * tagging each event with the oid and unit given at construction. Full-screen ads receive a
 * callback that bridges their events to the listener. Rewarded ones go through showRewarded so
 * that rewards are reported, and other ads use plain show. Ads for embedding are attached to a
 * view group, except native wrappers that lack options, which are reported as failed to show and
 * are not attached.
 */
package app.ads.admob.presenters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.model.ActivityAd;
import ad.model.BannerAd;
import ad.model.RewardedActivityAd;
import ad.config.AdUnit;
import app.ads.callback.AdAdapter;
import app.ads.listener.AdUnitListener;
import app.ads.listener.RewardedAdCallback;
import app.ads.nativead.NativeAdWrapper;

public final class AdMobDisplayAdapter implements AdAdapter {

    private final AdUnitListener adUnitListener;
    private final AdUnit adUnit;
    private final String oid;

    public AdMobDisplayAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull ActivityAd ad) {
        // A new callback is made for each show call. The ad's onAdLoaded is reported to the
        // listener as onAdShowed.
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardEarned() {
                adUnitListener.onRewardEarned(oid, adUnit);
            }

            @Override
            public void onAdLoaded() {
                adUnitListener.onAdShowed(oid, adUnit);
            }

            @Override
            public void onAdClosed() {
                adUnitListener.onAdClosed(oid, adUnit);
            }

            @Override
            public void onAdFailedToShow(@NonNull String errorMsg) {
                adUnitListener.onAdFailedToShow(oid, adUnit, errorMsg);
            }
        };
        // Rewarded ads go through showRewarded so that onRewardEarned can fire. The same callback
        // object is passed on both branches.
        if (ad instanceof RewardedActivityAd) {
            ((RewardedActivityAd) ad).showRewarded(activity, callback);
        } else {
            ad.show(activity, callback);
        }

        // The method returns true on every path. A later display failure arrives through
        // onAdFailedToShow, not through this result.
        return true;
    }

    @Nullable
    @Override
    public BannerAd embed(@NonNull ViewGroup viewGroup, @NonNull BannerAd ad) {

        // Only native wrappers are checked. Every other BannerAd is shown without conditions.
        if (ad instanceof NativeAdWrapper) {

            // can not render a NativeAd if options are not configured properly
            if (((NativeAdWrapper) ad).getOptions() == null) {
                adUnitListener.onAdFailedToShow(oid, adUnit, "missing AdMobNativeAdOptions");
                // Returning null signals that nothing was embedded, and show is never called on
                // this ad.
                return null;
            }
        }

        ad.show(viewGroup);
        // onAdShowed is reported as soon as show(viewGroup) returns, not on an SDK event.
        adUnitListener.onAdShowed(oid, adUnit);
        return ad;
    }
}
