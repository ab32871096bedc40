/*
 * Hosts four fragment pages in a pager, with one tab icon for each. Tab clicks move the pager, and
 * page changes mark the matching icon as selected. A "to_more_apps" extra opens the last page both
 * at launch and on a new intent. Back shows the redeem dialog instead of closing the activity.
 */
package com.bralerix.ui.home;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BindingActivity;
import app.exit.dialog.RedeemDialogFragment;
import app.ui.binding.HomeActivityBinding;

import com.bralerix.ui.home.keyboard.KeyboardPageFragment;
import com.bralerix.ui.home.more.MoreKeyboardFragment;
import com.bralerix.ui.home.moreapps.MoreAppsFragment;
import com.bralerix.ui.home.wallpaper.WallpaperPreviewFragment;

/**
 * The home screen: four pages (keyboard, more keyboards, wallpaper, more apps) switched by the tab
 * icons. Extra "to_more_apps" opens the more-apps page; back opens the redeem dialog.
 */
public final class HomeActivity extends BindingActivity<HomeActivityBinding> {
    /**
     * The more-apps fragment is served by the default branch of getItem, which covers position 3.
     */
    private static final int PAGE_MORE_APPS = 3;

    private ImageView[] tabs;

    @Override
    protected HomeActivityBinding createBinding() {
        return HomeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The array order must match getItem's positions, and its length, 4, is the page count.
        tabs = new ImageView[]{getBinding().keyboardPreview, getBinding().keyboardMore, getBinding().wallpaper, getBinding().moreApps};
        // Pages hear of their visibility through setUserVisibleHint (LazyLoadFragment).
        getBinding().pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new KeyboardPageFragment();
                    case 1:
                        return new MoreKeyboardFragment();
                    case 2:
                        return new WallpaperPreviewFragment();
                    default:
                        return new MoreAppsFragment();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        getBinding().pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index for the click lambda.
            final int page = i;
            tabs[i].setOnClickListener(v -> getBinding().pager.setCurrentItem(page));
        }
        // Page 0 is already current when the adapter is set and fires no onPageSelected, so its
        // tab is marked here.
        selectTab(0);
        openRequestedPage(getIntent());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    private void openRequestedPage(Intent intent) {
        if (intent.getBooleanExtra("to_more_apps", false)) {
            // Moving the pager fires onPageSelected, which marks the matching tab.
            getBinding().pager.setCurrentItem(PAGE_MORE_APPS);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it rather than the launch
        // intent.
        setIntent(intent);
        openRequestedPage(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly.
        new RedeemDialogFragment().showDialog(getSupportFragmentManager(), "redeem");
    }
}
