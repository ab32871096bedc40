package com.bralerix.ui.home.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads.listener.AdEventListener;
import app.ads2.RewardedAd2;
import app.analytics.Analytics;
import app.base.MapFragment;
import app.event.EventBundle;
import app.ime.ImeExtras;
import app.ui.binding.MoreKeyboardsPreviewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.UnlockUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows five unlockable targets (wa, tg, ins, fb, tt) plus an "all" entry. A locked target is
 * unlocked by watching the shared RewardedAd2. The Pending flags record which unlock button
 * started the ad that is currently showing.
 */
public final class MoreKeyboardFragment extends MapFragment<MoreKeyboardsPreviewBinding> implements View.OnClickListener, AdEventListener {
    /**
     * A flag is set just before show() and read in onRewardEarned. All five flags are cleared
     * together in onAdClosed, so a reward delivered after the close unlocks nothing.
     */
    private boolean fbPending;
    private boolean insPending;
    private boolean tgPending;
    private boolean ttPending;
    private boolean waPending;

    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE. When unlocked, only the apply text shows.
     * When locked, the unlock layout and mask show and the apply text is hidden. Inside the
     * layout, either the loading bar (while RewardedAd2 is loading) or the unlock icon is visible,
     * never both. The other four refresh methods follow the same pattern for their own views.
     */
    private final void refreshFbState() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (UnlockUtils.isFbUnlocked(requireContext)) {
            ((MoreKeyboardsPreviewBinding) getBinding()).unlockFacebookLayout.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).applyFacebookText.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).facebookMaskView.setVisibility(8);
            return;
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockFacebookLayout.setVisibility(0);
        // The loading state belongs to one shared ad, so every locked target shows its loading bar
        // at the same time.
        if (RewardedAd2.INSTANCE.isLoading()) {
            ((MoreKeyboardsPreviewBinding) getBinding()).facebookUnlockImage.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).facebookLoadingBar.setVisibility(0);
        } else {
            ((MoreKeyboardsPreviewBinding) getBinding()).facebookUnlockImage.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).facebookLoadingBar.setVisibility(8);
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).applyFacebookText.setVisibility(8);
        ((MoreKeyboardsPreviewBinding) getBinding()).facebookMaskView.setVisibility(0);
    }

    private final void refreshInsState() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (UnlockUtils.isInsUnlocked(requireContext)) {
            ((MoreKeyboardsPreviewBinding) getBinding()).unlockInstagramLayout.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).applyInstagramText.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).instagramMaskView.setVisibility(8);
            return;
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockInstagramLayout.setVisibility(0);
        if (RewardedAd2.INSTANCE.isLoading()) {
            ((MoreKeyboardsPreviewBinding) getBinding()).instagramUnlockImage.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).instagramLoadingBar.setVisibility(0);
        } else {
            ((MoreKeyboardsPreviewBinding) getBinding()).instagramUnlockImage.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).instagramLoadingBar.setVisibility(8);
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).applyInstagramText.setVisibility(8);
        ((MoreKeyboardsPreviewBinding) getBinding()).instagramMaskView.setVisibility(0);
    }

    /**
     * Each method touches only its own target's views, so their order does not matter. All five
     * read the shared loading state, which is why every ad load event must refresh all of them.
     */
    private final void refreshAllStates() {
        refreshWaState();
        refreshTgState();
        refreshInsState();
        refreshFbState();
        refreshTtState();
    }

    private final void refreshTgState() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (UnlockUtils.isTgUnlocked(requireContext)) {
            ((MoreKeyboardsPreviewBinding) getBinding()).unlockTelegramLayout.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).applyTelegramText.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).telegramMaskView.setVisibility(8);
            return;
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockTelegramLayout.setVisibility(0);
        if (RewardedAd2.INSTANCE.isLoading()) {
            ((MoreKeyboardsPreviewBinding) getBinding()).telegramUnlockImage.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).telegramLoadingBar.setVisibility(0);
        } else {
            ((MoreKeyboardsPreviewBinding) getBinding()).telegramUnlockImage.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).telegramLoadingBar.setVisibility(8);
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).applyTelegramText.setVisibility(8);
        ((MoreKeyboardsPreviewBinding) getBinding()).telegramMaskView.setVisibility(0);
    }

    private final void refreshTtState() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (UnlockUtils.isTtUnlocked(requireContext)) {
            ((MoreKeyboardsPreviewBinding) getBinding()).unlockTikTokLayout.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).applyTikTokText.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).tikTokMaskView.setVisibility(8);
            return;
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockTikTokLayout.setVisibility(0);
        if (RewardedAd2.INSTANCE.isLoading()) {
            ((MoreKeyboardsPreviewBinding) getBinding()).tikTokUnlockImage.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).tikTokLoadingBar.setVisibility(0);
        } else {
            ((MoreKeyboardsPreviewBinding) getBinding()).tikTokUnlockImage.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).tikTokLoadingBar.setVisibility(8);
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).applyTikTokText.setVisibility(8);
        ((MoreKeyboardsPreviewBinding) getBinding()).tikTokMaskView.setVisibility(0);
    }

    private final void refreshWaState() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (UnlockUtils.isWaUnlocked(requireContext)) {
            ((MoreKeyboardsPreviewBinding) getBinding()).unlockWhatsAppLayout.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).applyWhatsAppText.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppMaskView.setVisibility(8);
            return;
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockWhatsAppLayout.setVisibility(0);
        if (RewardedAd2.INSTANCE.isLoading()) {
            ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppUnlockImage.setVisibility(8);
            ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppLoadingBar.setVisibility(0);
        } else {
            ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppUnlockImage.setVisibility(0);
            ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppLoadingBar.setVisibility(8);
        }
        ((MoreKeyboardsPreviewBinding) getBinding()).applyWhatsAppText.setVisibility(8);
        ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppMaskView.setVisibility(0);
    }

    @Override
    public void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onAdClosed(oid);
        // Flags are reset on every close, whichever target started the ad.
        this.waPending = false;
        this.tgPending = false;
        this.insPending = false;
        this.fbPending = false;
        this.ttPending = false;
    }

    @Override
    public void onAdFailedToShow(String oid, String s) {
        AdEventListener.super.onAdFailedToShow(oid, s);
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdEventListener.super.onAdLoadError(oid, errorMsg);
        // Callbacks come from the shared ad object and can arrive while the fragment is detached.
        // The refresh calls requireContext, which would throw in that case.
        if (!isAdded()) {
            return;
        }
        refreshAllStates();
    }

    @Override
    public void onAdLoadStarted(String s) {
        AdEventListener.super.onAdLoadStarted(s);
    }

    @Override
    public void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onAdLoaded(oid);
        // The load has finished, so locked targets redraw and can replace the loading bar with the
        // unlock icon.
        if (!isAdded()) {
            return;
        }
        refreshAllStates();
    }

    @Override
    public void onAdShowed(String s) {
        AdEventListener.super.onAdShowed(s);
    }

    @Override
    protected MoreKeyboardsPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MoreKeyboardsPreviewBinding inflate = MoreKeyboardsPreviewBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    protected ViewGroup getMapContainer() {
        FrameLayout frameLayout = ((MoreKeyboardsPreviewBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        return frameLayout;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // View ids map to detail-page arguments: wa 0, tt 1, fb 2, ins 3, tg 4, all 5. A target's
        // card click and apply click pass the same value. Only apply clicks are logged, with
        // "target" naming the entry.
        switch (v.getId()) {
            case R.id.allCardView:
                DetailActivity.Companion.start(this, 5);
                return;
            case R.id.applyAllTV:
                DetailActivity.Companion.start(this, 5);
                Context mActivity = getContext();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                EventBundle.AnalyticsParams installedExtras = ImeExtras.installedExtras(requireContext);
                // "target" is added on top of the installed-extras params before logging.
                installedExtras.put("target", "all");
                Analytics.logEvent(mActivity, "more_keyboard_page", "apply_click", installedExtras);
                return;
            case R.id.applyFbTV:
                DetailActivity.Companion.start(this, 2);
                Context mActivity2 = getContext();
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                EventBundle.AnalyticsParams installedExtras2 = ImeExtras.installedExtras(requireContext2);
                installedExtras2.put("target", "fb");
                Analytics.logEvent(mActivity2, "more_keyboard_page", "apply_click", installedExtras2);
                return;
            case R.id.applyInsTV:
                DetailActivity.Companion.start(this, 3);
                Context mActivity3 = getContext();
                Context requireContext3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                EventBundle.AnalyticsParams installedExtras3 = ImeExtras.installedExtras(requireContext3);
                installedExtras3.put("target", "ins");
                Analytics.logEvent(mActivity3, "more_keyboard_page", "apply_click", installedExtras3);
                return;
            case R.id.applyTGTV:
                DetailActivity.Companion.start(this, 4);
                Context mActivity4 = getContext();
                Context requireContext4 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                EventBundle.AnalyticsParams installedExtras4 = ImeExtras.installedExtras(requireContext4);
                installedExtras4.put("target", "tg");
                Analytics.logEvent(mActivity4, "more_keyboard_page", "apply_click", installedExtras4);
                return;
            case R.id.applyTTTV:
                DetailActivity.Companion.start(this, 1);
                Context mActivity5 = getContext();
                Context requireContext5 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                EventBundle.AnalyticsParams installedExtras5 = ImeExtras.installedExtras(requireContext5);
                installedExtras5.put("target", "tt");
                Analytics.logEvent(mActivity5, "more_keyboard_page", "apply_click", installedExtras5);
                return;
            case R.id.applyWATV:
                DetailActivity.Companion.start(this, 0);
                Context mActivity6 = getContext();
                Context requireContext6 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                EventBundle.AnalyticsParams installedExtras6 = ImeExtras.installedExtras(requireContext6);
                installedExtras6.put("target", "wa");
                Analytics.logEvent(mActivity6, "more_keyboard_page", "apply_click", installedExtras6);
                return;
            case R.id.fbCardView:
                DetailActivity.Companion.start(this, 2);
                return;
            case R.id.insCardView:
                DetailActivity.Companion.start(this, 3);
                return;
            case R.id.tgCardView:
                DetailActivity.Companion.start(this, 4);
                return;
            case R.id.ttCardView:
                DetailActivity.Companion.start(this, 1);
                return;
            case R.id.unlockFbLayout:
                // Unlock click. If an ad is ready, the target's flag is set before show() so that
                // onRewardEarned knows which target to unlock. Otherwise a load starts and this
                // target is redrawn at once so its loading bar can appear; onAdLoaded or
                // onAdLoadError later redraws every target. unlock_click is logged in both
                // branches.
                RewardedAd2 rewardedAd2 = RewardedAd2.INSTANCE;
                if (rewardedAd2.isLoaded()) {
                    this.fbPending = true;
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    rewardedAd2.show(requireActivity);
                } else {
                    FragmentActivity requireActivity2 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    rewardedAd2.load(requireActivity2);
                    refreshFbState();
                }
                Context mActivity7 = getContext();
                Context requireContext7 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                EventBundle.AnalyticsParams installedExtras7 = ImeExtras.installedExtras(requireContext7);
                installedExtras7.put("target", "fb");
                Analytics.logEvent(mActivity7, "more_keyboard_page", "unlock_click", installedExtras7);
                return;
            case R.id.unlockInsLayout:
                // Same flow as the fb unlock branch, using insPending.
                RewardedAd2 rewardedAd22 = RewardedAd2.INSTANCE;
                if (rewardedAd22.isLoaded()) {
                    this.insPending = true;
                    FragmentActivity requireActivity3 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    rewardedAd22.show(requireActivity3);
                } else {
                    FragmentActivity requireActivity4 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                    rewardedAd22.load(requireActivity4);
                    refreshInsState();
                }
                Context mActivity8 = getContext();
                Context requireContext8 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                EventBundle.AnalyticsParams installedExtras8 = ImeExtras.installedExtras(requireContext8);
                installedExtras8.put("target", "ins");
                Analytics.logEvent(mActivity8, "more_keyboard_page", "unlock_click", installedExtras8);
                return;
            case R.id.unlockTGLayout:
                // Same flow as the fb unlock branch, using tgPending.
                RewardedAd2 rewardedAd23 = RewardedAd2.INSTANCE;
                if (rewardedAd23.isLoaded()) {
                    this.tgPending = true;
                    FragmentActivity requireActivity5 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                    rewardedAd23.show(requireActivity5);
                } else {
                    FragmentActivity requireActivity6 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                    rewardedAd23.load(requireActivity6);
                    refreshTgState();
                }
                Context mActivity9 = getContext();
                Context requireContext9 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
                EventBundle.AnalyticsParams installedExtras9 = ImeExtras.installedExtras(requireContext9);
                installedExtras9.put("target", "tg");
                Analytics.logEvent(mActivity9, "more_keyboard_page", "unlock_click", installedExtras9);
                return;
            case R.id.unlockTTLayout:
                // Same flow as the fb unlock branch, using ttPending.
                RewardedAd2 rewardedAd24 = RewardedAd2.INSTANCE;
                if (rewardedAd24.isLoaded()) {
                    this.ttPending = true;
                    FragmentActivity requireActivity7 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity()");
                    rewardedAd24.show(requireActivity7);
                } else {
                    FragmentActivity requireActivity8 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity()");
                    rewardedAd24.load(requireActivity8);
                    refreshTtState();
                }
                Context mActivity10 = getContext();
                Context requireContext10 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext()");
                EventBundle.AnalyticsParams installedExtras10 = ImeExtras.installedExtras(requireContext10);
                installedExtras10.put("target", "tt");
                Analytics.logEvent(mActivity10, "more_keyboard_page", "unlock_click", installedExtras10);
                return;
            case R.id.unlockWALayout:
                // Same flow as the fb unlock branch, using waPending.
                RewardedAd2 rewardedAd25 = RewardedAd2.INSTANCE;
                if (rewardedAd25.isLoaded()) {
                    this.waPending = true;
                    FragmentActivity requireActivity9 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity()");
                    rewardedAd25.show(requireActivity9);
                } else {
                    FragmentActivity requireActivity10 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity()");
                    rewardedAd25.load(requireActivity10);
                    refreshWaState();
                }
                Context mActivity11 = getContext();
                Context requireContext11 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext()");
                EventBundle.AnalyticsParams installedExtras11 = ImeExtras.installedExtras(requireContext11);
                installedExtras11.put("target", "wa");
                Analytics.logEvent(mActivity11, "more_keyboard_page", "unlock_click", installedExtras11);
                return;
            case R.id.waCardView:
                DetailActivity.Companion.start(this, 0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in setupListeners. Without this call, the shared RewardedAd2 would
        // keep calling into this fragment after its views are gone.
        RewardedAd2.INSTANCE.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onRewardEarned(oid);
        // Skipped when detached, because requireContext would throw. Every target whose flag is
        // set gets unlocked here. The flags themselves are cleared only in onAdClosed.
        if (isAdded()) {
            if (this.waPending) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                UnlockUtils.unlockWa(requireContext);
            }
            if (this.tgPending) {
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                UnlockUtils.unlockTg(requireContext2);
            }
            if (this.insPending) {
                Context requireContext3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                UnlockUtils.unlockIns(requireContext3);
            }
            if (this.fbPending) {
                Context requireContext4 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                UnlockUtils.unlockFb(requireContext4);
            }
            if (this.ttPending) {
                Context requireContext5 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                UnlockUtils.unlockTt(requireContext5);
            }
            // Redraw after storing the unlocks so the apply text replaces the unlock layout.
            refreshAllStates();
        }
    }

    @Override
    protected void setupListeners() {
        ((MoreKeyboardsPreviewBinding) getBinding()).whatsAppCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).telegramCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).instagramCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).facebookCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).tikTokCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).allCardView.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyWhatsAppText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyTelegramText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyInstagramText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyFacebookText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyTikTokText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).applyAllText.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockWhatsAppLayout.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockTelegramLayout.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockInstagramLayout.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockFacebookLayout.setOnClickListener(this);
        ((MoreKeyboardsPreviewBinding) getBinding()).unlockTikTokLayout.setOnClickListener(this);
        // Registered once the click listeners are bound; removed again in onDestroyView.
        RewardedAd2.INSTANCE.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Stored unlock states are refreshed first, so the redraw that follows reads current
        // values whenever the fragment returns to the foreground.
        UnlockUtils.refreshUnlockStates(requireActivity);
        refreshAllStates();
    }
}
