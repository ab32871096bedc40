/*
 * Lists per-app keyboard targets, each opening the detail page at its own tab, and gates five of
 * them behind the shared RewardedAd. An unlock tap either shows a loaded ad and sets that target's
 * Pending flag, or starts a load and redraws that row with a loading bar. As a RewardedAd
 * listener, the fragment redraws every row on load success or failure, unlocks each flagged target
 * when a reward arrives, and clears all flags when the ad closes. Rows are also redrawn from
 * UnlockUtils on every resume, and the listener is added in setupListeners and removed in
 * onDestroyView.
 */
package com.bralerix.ui.home.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.listener.AdEventListener;
import app.ads2.RewardedAd;
import app.analytics.Analytics;
import app.base.NativeAdFragment;
import app.ime.ImeExtras;
import app.ui.binding.MoreKeyboardsPreviewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.UnlockUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows five unlockable targets (wa, tg, ins, fb, tt) plus an "all" entry. A locked target is
 * unlocked by watching the shared RewardedAd. The Pending flags record which unlock button
 * started the ad that is currently showing.
 */
public final class MoreKeyboardFragment extends NativeAdFragment<MoreKeyboardsPreviewBinding> implements View.OnClickListener, AdEventListener {
    /**
     * Each flag is set only in onClick right before show, read in onRewardEarned to choose what to
     * unlock, and cleared with the others in onAdClosed.
     */
    private boolean fbPending;
    private boolean insPending;
    private boolean tgPending;
    private boolean ttPending;
    private boolean waPending;

    /**
     * When unlocked, only the apply text shows. When locked, the unlock layout and mask show and
     * the apply text is hidden. Inside the layout, either the loading bar (while RewardedAd is
     * loading) or the unlock icon is visible, never both. The other four refresh methods follow
     * the same pattern for their own views.
     */
    private final void refreshFbState() {
        if (UnlockUtils.isFbUnlocked(requireContext())) {
            getBinding().unlockFacebookLayout.setVisibility(View.GONE);
            getBinding().applyFacebookText.setVisibility(View.VISIBLE);
            getBinding().facebookMaskView.setVisibility(View.GONE);
            return;
        }
        getBinding().unlockFacebookLayout.setVisibility(View.VISIBLE);
        // isLoading is read only when a refresh runs, so the bar and icon change only when
        // something calls a refresh, such as an unlock tap or the load callbacks below.
        if (RewardedAd.INSTANCE.isLoading()) {
            getBinding().facebookUnlockImage.setVisibility(View.GONE);
            getBinding().facebookLoadingBar.setVisibility(View.VISIBLE);
        } else {
            getBinding().facebookUnlockImage.setVisibility(View.VISIBLE);
            getBinding().facebookLoadingBar.setVisibility(View.GONE);
        }
        getBinding().applyFacebookText.setVisibility(View.GONE);
        getBinding().facebookMaskView.setVisibility(View.VISIBLE);
    }

    private final void refreshInsState() {
        if (UnlockUtils.isInsUnlocked(requireContext())) {
            getBinding().unlockInstagramLayout.setVisibility(View.GONE);
            getBinding().applyInstagramText.setVisibility(View.VISIBLE);
            getBinding().instagramMaskView.setVisibility(View.GONE);
            return;
        }
        getBinding().unlockInstagramLayout.setVisibility(View.VISIBLE);
        if (RewardedAd.INSTANCE.isLoading()) {
            getBinding().instagramUnlockImage.setVisibility(View.GONE);
            getBinding().instagramLoadingBar.setVisibility(View.VISIBLE);
        } else {
            getBinding().instagramUnlockImage.setVisibility(View.VISIBLE);
            getBinding().instagramLoadingBar.setVisibility(View.GONE);
        }
        getBinding().applyInstagramText.setVisibility(View.GONE);
        getBinding().instagramMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Each row reads its own unlock state and the shared loading state on its own, so the order of
     * these calls does not change the result.
     */
    private final void refreshAllStates() {
        refreshWaState();
        refreshTgState();
        refreshInsState();
        refreshFbState();
        refreshTtState();
    }

    private final void refreshTgState() {
        if (UnlockUtils.isTgUnlocked(requireContext())) {
            getBinding().unlockTelegramLayout.setVisibility(View.GONE);
            getBinding().applyTelegramText.setVisibility(View.VISIBLE);
            getBinding().telegramMaskView.setVisibility(View.GONE);
            return;
        }
        getBinding().unlockTelegramLayout.setVisibility(View.VISIBLE);
        if (RewardedAd.INSTANCE.isLoading()) {
            getBinding().telegramUnlockImage.setVisibility(View.GONE);
            getBinding().telegramLoadingBar.setVisibility(View.VISIBLE);
        } else {
            getBinding().telegramUnlockImage.setVisibility(View.VISIBLE);
            getBinding().telegramLoadingBar.setVisibility(View.GONE);
        }
        getBinding().applyTelegramText.setVisibility(View.GONE);
        getBinding().telegramMaskView.setVisibility(View.VISIBLE);
    }

    private final void refreshTtState() {
        if (UnlockUtils.isTtUnlocked(requireContext())) {
            getBinding().unlockTikTokLayout.setVisibility(View.GONE);
            getBinding().applyTikTokText.setVisibility(View.VISIBLE);
            getBinding().tikTokMaskView.setVisibility(View.GONE);
            return;
        }
        getBinding().unlockTikTokLayout.setVisibility(View.VISIBLE);
        if (RewardedAd.INSTANCE.isLoading()) {
            getBinding().tikTokUnlockImage.setVisibility(View.GONE);
            getBinding().tikTokLoadingBar.setVisibility(View.VISIBLE);
        } else {
            getBinding().tikTokUnlockImage.setVisibility(View.VISIBLE);
            getBinding().tikTokLoadingBar.setVisibility(View.GONE);
        }
        getBinding().applyTikTokText.setVisibility(View.GONE);
        getBinding().tikTokMaskView.setVisibility(View.VISIBLE);
    }

    private final void refreshWaState() {
        if (UnlockUtils.isWaUnlocked(requireContext())) {
            getBinding().unlockWhatsAppLayout.setVisibility(View.GONE);
            getBinding().applyWhatsAppText.setVisibility(View.VISIBLE);
            getBinding().whatsAppMaskView.setVisibility(View.GONE);
            return;
        }
        getBinding().unlockWhatsAppLayout.setVisibility(View.VISIBLE);
        if (RewardedAd.INSTANCE.isLoading()) {
            getBinding().whatsAppUnlockImage.setVisibility(View.GONE);
            getBinding().whatsAppLoadingBar.setVisibility(View.VISIBLE);
        } else {
            getBinding().whatsAppUnlockImage.setVisibility(View.VISIBLE);
            getBinding().whatsAppLoadingBar.setVisibility(View.GONE);
        }
        getBinding().applyWhatsAppText.setVisibility(View.GONE);
        getBinding().whatsAppMaskView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onAdClosed(oid);
        // Clearing every flag whenever an ad closes means a reward from a later ad only unlocks
        // targets whose buttons started that later ad; rows are not redrawn here.
        this.waPending = false;
        this.tgPending = false;
        this.insPending = false;
        this.fbPending = false;
        this.ttPending = false;
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        AdEventListener.super.onAdFailedToShow(oid, errorMsg);
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        AdEventListener.super.onAdLoadError(oid, errorMsg);
        // Load callbacks can arrive while the fragment is detached, and the refresh methods call
        // requireContext, which throws then, so nothing is redrawn in that case.
        if (!isAdded()) {
            return;
        }
        // Redraws every row so the loading bar shown when the load began is replaced by whatever
        // isLoading now reports.
        refreshAllStates();
    }

    @Override
    public void onAdLoadStarted(String oid) {
        AdEventListener.super.onAdLoadStarted(oid);
    }

    @Override
    public void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onAdLoaded(oid);
        if (!isAdded()) {
            return;
        }
        // Once this redraw has run, a locked row shows its unlock icon again, and a further tap on
        // it reaches show instead of load.
        refreshAllStates();
    }

    @Override
    public void onAdShowed(String oid) {
        AdEventListener.super.onAdShowed(oid);
    }

    @Override
    protected MoreKeyboardsPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves the root unattached, since the framework adds a fragment's view to
        // its container itself.
        return MoreKeyboardsPreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected ViewGroup getAdContainer() {
        // Native ads for this page are placed into the layout's adContainer.
        return getBinding().adContainer;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Each case picks a detail tab: wa 0, tt 1, fb 2, ins 3, tg 4, all 5. Card taps only
        // navigate, apply taps navigate and log apply_click with a target extra, and unlock taps
        // log unlock_click with a target extra.
        switch (v.getId()) {
            case R.id.allCardView:
                DetailActivity.Companion.start(this, 5);
                return;
            case R.id.applyAllTV:
                DetailActivity.Companion.start(this, 5);
                // The target name is added to the installed-app extras so a single event carries
                // both.
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "all"));
                return;
            case R.id.applyFbTV:
                DetailActivity.Companion.start(this, 2);
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "fb"));
                return;
            case R.id.applyInsTV:
                DetailActivity.Companion.start(this, 3);
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "ins"));
                return;
            case R.id.applyTGTV:
                DetailActivity.Companion.start(this, 4);
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "tg"));
                return;
            case R.id.applyTTTV:
                DetailActivity.Companion.start(this, 1);
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "tt"));
                return;
            case R.id.applyWATV:
                DetailActivity.Companion.start(this, 0);
                Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "wa"));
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
                // With an ad ready, fbPending is set and the ad shown, and a reward later unlocks
                // fb in onRewardEarned. With none ready, a load starts and refreshFbState swaps
                // the lock icon for the loading bar, so the user must tap again after onAdLoaded
                // has redrawn the row.
                if (RewardedAd.INSTANCE.isLoaded()) {
                    this.fbPending = true;
                    RewardedAd.INSTANCE.show(requireActivity());
                } else {
                    RewardedAd.INSTANCE.load(requireActivity());
                    refreshFbState();
                }
                // Logged on both branches, so every unlock tap is counted whether an ad was shown
                // or a load was started.
                Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "fb"));
                return;
            case R.id.unlockInsLayout:
                if (RewardedAd.INSTANCE.isLoaded()) {
                    this.insPending = true;
                    RewardedAd.INSTANCE.show(requireActivity());
                } else {
                    RewardedAd.INSTANCE.load(requireActivity());
                    refreshInsState();
                }
                Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "ins"));
                return;
            case R.id.unlockTGLayout:
                if (RewardedAd.INSTANCE.isLoaded()) {
                    this.tgPending = true;
                    RewardedAd.INSTANCE.show(requireActivity());
                } else {
                    RewardedAd.INSTANCE.load(requireActivity());
                    refreshTgState();
                }
                Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "tg"));
                return;
            case R.id.unlockTTLayout:
                if (RewardedAd.INSTANCE.isLoaded()) {
                    this.ttPending = true;
                    RewardedAd.INSTANCE.show(requireActivity());
                } else {
                    RewardedAd.INSTANCE.load(requireActivity());
                    refreshTtState();
                }
                Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "tt"));
                return;
            case R.id.unlockWALayout:
                if (RewardedAd.INSTANCE.isLoaded()) {
                    this.waPending = true;
                    RewardedAd.INSTANCE.show(requireActivity());
                } else {
                    RewardedAd.INSTANCE.load(requireActivity());
                    refreshWaState();
                }
                Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click",
                        ImeExtras.installedExtras(requireContext()).put("target", "wa"));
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
        // Pairs with addListener in setupListeners. Without this call, the shared RewardedAd would
        // keep calling into this fragment after its views are gone.
        RewardedAd.INSTANCE.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        AdEventListener.super.onRewardEarned(oid);
        // When the fragment is detached nothing is unlocked and no row is redrawn, and the flags
        // remain until onAdClosed clears them.
        if (isAdded()) {
            if (this.waPending) {
                UnlockUtils.unlockWa(requireContext());
            }
            if (this.tgPending) {
                UnlockUtils.unlockTg(requireContext());
            }
            if (this.insPending) {
                UnlockUtils.unlockIns(requireContext());
            }
            if (this.fbPending) {
                UnlockUtils.unlockFb(requireContext());
            }
            if (this.ttPending) {
                UnlockUtils.unlockTt(requireContext());
            }
            // Redraws after unlocking so newly unlocked rows hide their mask and unlock layout and
            // show their apply text.
            refreshAllStates();
        }
    }

    @Override
    protected void setupListeners() {
        // Every view routes to this fragment's onClick, which tells them apart by view id.
        getBinding().whatsAppCardView.setOnClickListener(this);
        getBinding().telegramCardView.setOnClickListener(this);
        getBinding().instagramCardView.setOnClickListener(this);
        getBinding().facebookCardView.setOnClickListener(this);
        getBinding().tikTokCardView.setOnClickListener(this);
        getBinding().allCardView.setOnClickListener(this);
        getBinding().applyWhatsAppText.setOnClickListener(this);
        getBinding().applyTelegramText.setOnClickListener(this);
        getBinding().applyInstagramText.setOnClickListener(this);
        getBinding().applyFacebookText.setOnClickListener(this);
        getBinding().applyTikTokText.setOnClickListener(this);
        getBinding().applyAllText.setOnClickListener(this);
        getBinding().unlockWhatsAppLayout.setOnClickListener(this);
        getBinding().unlockTelegramLayout.setOnClickListener(this);
        getBinding().unlockInstagramLayout.setOnClickListener(this);
        getBinding().unlockFacebookLayout.setOnClickListener(this);
        getBinding().unlockTikTokLayout.setOnClickListener(this);
        // Unlock rewards reach onRewardEarned only while this registration is in place.
        RewardedAd.INSTANCE.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unlock state is refreshed first so the rows drawn next read the updated values
        // rather than earlier ones.
        UnlockUtils.refreshUnlockStates(requireActivity());
        refreshAllStates();
    }
}
