/*
 * Shows one preview page per target, lets the user unlock a locked target by watching a rewarded
 * ad, and applies the theme for the current page. Page changes, ad load results and earned rewards
 * all call refreshState, which chooses between the unlock controls and the apply controls. The
 * activity adds itself as a listener on the shared RewardedAd in initViews and removes itself in
 * onDestroy. pendingTab carries the page from unlock() to onRewardEarned.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ad.model.Destroyable;
import app.ads.listener.AdEventListener;
import app.ads2.NativeAd;
import app.ads2.RewardedAd;
import app.base.BindingActivity;
import app.base.PageAdapter;
import app.install.dialog.InstallDialogFragment;
import app.keyboard.theme.ThemeManager;
import app.ui.binding.DetailActivityBinding;
import app.ui.binding.DetailItemBinding;
import ui.tutorial.RippleHandAnimator;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.manager.ThemeInstaller;
import com.bralerix.plugin.manager.ThemeNameProvider;

/**
 * The theme detail page; its tab is the target the theme applies to: wa 0, tt 1, fb 2, ins 3,
 * tg 4, all 5.
 */
public final class DetailActivity extends BindingActivity<DetailActivityBinding> implements AdEventListener {
    /**
     * Callers start this screen through this holder rather than building the intent themselves.
     */
    public static final Companion Companion = new Companion();

    /**
     * The order of these titles is the tab numbering, so index 0 is WhatsApp and index 5 is
     * apply-all, and the array length sets the page count.
     */
    private static final int[] TITLES = {R.string.label_whatsapp, R.string.label_tiktok, R.string.label_facebook,
            R.string.label_instagram, R.string.label_telegram, R.string.label_apply_all};

    private RippleHandAnimator handAnimator;
    /**
     * Kept so that the native ad can be destroyed together with the activity.
     */
    private Destroyable adView;
    // The tab whose unlock started the rewarded ad now showing, or -1.
    private int pendingTab = -1;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The tab is passed as the "tab" extra, which initViews reads to choose the first page.
         */
        public final void start(Fragment fragment, int tab) {
            Intent intent = new Intent(fragment.requireContext(), DetailActivity.class);
            intent.putExtra("tab", tab);
            fragment.startActivity(intent);
        }
    }

    @Override
    protected DetailActivityBinding createBinding() {
        return DetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        getBinding().viewPager.setAdapter(new PageAdapter() {
            @Override
            public View createPage(LayoutInflater inflater, ViewGroup container, int position) {
                DetailItemBinding item = DetailItemBinding.inflate(inflater, container, false);
                item.title.setText(TITLES[position]);
                item.preview.setImageResource(R.drawable.keyboard_background);
                return item.getRoot();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        // With no "tab" extra the pager opens on page 5, the apply-all page, which isUnlocked
        // always reports as unlocked. Passing false jumps to the page without scrolling to it.
        getBinding().viewPager.setCurrentItem(getIntent().getIntExtra("tab", 5), false);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshState();
            }
        });
        handAnimator = new RippleHandAnimator(getBinding().rippleText, getBinding().handIcon);
        getBinding().rippleText.setOnClickListener(v -> apply());
        getBinding().unlockLayout.setOnClickListener(v -> unlock());
        getBinding().backIcon.setOnClickListener(v -> finish());
        RewardedAd.INSTANCE.addListener(this);
        adView = NativeAd.INSTANCE.show(getBinding().adContainer, this);
        // The initial page fires no onPageSelected, so the controls are set here once.
        refreshState();
    }

    /**
     * Maps tab numbers onto the named UnlockUtils getters. Tab 5 and any number outside 0 to 4
     * fall to default and count as unlocked.
     */
    private boolean isUnlocked(int tab) {
        switch (tab) {
            case 0:
                return UnlockUtils.isWaUnlocked(this);
            case 1:
                return UnlockUtils.isTtUnlocked(this);
            case 2:
                return UnlockUtils.isFbUnlocked(this);
            case 3:
                return UnlockUtils.isInsUnlocked(this);
            case 4:
                return UnlockUtils.isTgUnlocked(this);
            default:
                return true;
        }
    }

    /**
     * A locked target shows the unlock button (a loading bar while the rewarded ad loads); an
     * unlocked one shows the apply button with the hand animation.
     */
    private void refreshState() {
        boolean unlocked = isUnlocked(getBinding().viewPager.getCurrentItem());
        getBinding().unlockLayout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        getBinding().ctaLayout.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        getBinding().applyText.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        // The loading bar stands in for the unlock icon while the shared rewarded ad is loading,
        // whatever the page.
        boolean loading = RewardedAd.INSTANCE.isLoading();
        getBinding().loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        getBinding().unlockIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (unlocked) {
            handAnimator.start();
        } else {
            handAnimator.stop();
        }
    }

    /**
     * If an ad is ready, the current page is recorded so that the reward unlocks that page.
     * Otherwise a load starts and refreshState runs at once so the loading bar appears. The
     * onAdLoaded and onAdLoadError callbacks later refresh the controls again.
     */
    private void unlock() {
        RewardedAd rewardedAd = RewardedAd.INSTANCE;
        if (rewardedAd.isLoaded()) {
            pendingTab = getBinding().viewPager.getCurrentItem();
            rewardedAd.show(this);
        } else {
            rewardedAd.load(this);
            refreshState();
        }
    }

    /**
     * With no supported keyboard (state 1) the install dialog offers one; otherwise the theme is
     * applied with the flag of this page's target ("all" sets none).
     */
    private void apply() {
        if (ThemeManager.getInstance().getState(this).getState() == 1) {
            InstallDialogFragment.launcher.show(getSupportFragmentManager(), ThemeNameProvider.getKeyboardPackage(this),
                    getString(R.string.app_name), getString(R.string.install_theme_desc),
                    R.drawable.promotion_keyboard_placeholder, R.drawable.ic_icon, "detail");
            return;
        }
        // The booleans follow this order: tab 0, tab 4, tab 3, tab 1, tab 2. Tab 3, for example,
        // makes only the third one true, and tab 5 makes all five false.
        int tab = getBinding().viewPager.getCurrentItem();
        ThemeInstaller installer = new ThemeInstaller(this, tab == 0, tab == 4, tab == 3, tab == 1, tab == 2);
        // install runs before openCheckOut.
        installer.install();
        installer.openCheckOut();
    }

    @Override
    public void onAdLoaded(String oid) {
        AdEventListener.super.onAdLoaded(oid);
        // A finished load clears the loading state, so the unlock button returns to its icon.
        refreshState();
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        AdEventListener.super.onAdLoadError(oid, errorMsg);
        // A failed load also ends loading, so the controls are refreshed in the same way.
        refreshState();
    }

    @Override
    public void onRewardEarned(String oid) {
        AdEventListener.super.onRewardEarned(oid);
        // The unlock goes to the page recorded when the ad was shown, not to the page showing now.
        // A value of -1 (no ad shown from here) or 5 unlocks nothing.
        switch (pendingTab) {
            case 0:
                UnlockUtils.unlockWa(this);
                break;
            case 1:
                UnlockUtils.unlockTt(this);
                break;
            case 2:
                UnlockUtils.unlockFb(this);
                break;
            case 3:
                UnlockUtils.unlockIns(this);
                break;
            case 4:
                UnlockUtils.unlockTg(this);
                break;
            default:
                break;
        }
        refreshState();
    }

    @Override
    public void onAdClosed(String oid) {
        AdEventListener.super.onAdClosed(oid);
        // Cleared once the ad closes, so that a later reward cannot unlock a stale page.
        pendingTab = -1;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the shared rewarded ad's listeners so that it gets no ad
        // callbacks after it is destroyed.
        RewardedAd.INSTANCE.removeListener(this);
        handAnimator.stop();
        // Null when NativeAd.show returned nothing.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
