/*
 * Shows two pages, the keyboard background and the theme's wallpaper, with a circle indicator and
 * a hand animation on the continue button. Continue and close both open HomeActivity and finish
 * this screen. The splash ad is shown as soon as the views are set up.
 */
package com.bralerix.ui.guide;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.SplashAd;
import app.base.BindingActivity;
import app.base.PageAdapter;
import app.ui.binding.GuideActivityBinding;
import app.ui.binding.GuideItemBinding;
import ui.tutorial.RippleHandAnimator;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.ui.home.HomeActivity;

/**
 * First screen after the splash: pages through the theme's keyboard and wallpaper; continue and
 * close both go on to the home screen.
 */
public final class GuideActivity extends BindingActivity<GuideActivityBinding> {
    private RippleHandAnimator handAnimator;

    @Override
    protected GuideActivityBinding createBinding() {
        return GuideActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The wallpaper resource is resolved from the current resources, and the array length sets
        // the page count to 2.
        final int[] images = {R.drawable.keyboard_background, WallpaperResolver.getWallpaperId(getResources())};
        getBinding().pager.setAdapter(new PageAdapter() {
            @Override
            public View createPage(LayoutInflater inflater, ViewGroup container, int position) {
                GuideItemBinding item = GuideItemBinding.inflate(inflater, container, false);
                item.guide.setImageResource(images[position]);
                return item.getRoot();
            }

            @Override
            public int getCount() {
                return images.length;
            }
        });
        // The adapter must be set first, because the indicator counts the pager's pages each time
        // it draws.
        getBinding().indicator.setViewPager(getBinding().pager);
        handAnimator = new RippleHandAnimator(getBinding().continueButton, getBinding().hand);
        handAnimator.start();
        getBinding().continueButton.setOnClickListener(v -> openHome());
        getBinding().close.setOnClickListener(v -> openHome());
        // The splash screen preloaded its ad; it shows as the guide opens.
        SplashAd.INSTANCE.show(this);
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the guide off the back stack, so back on the home screen does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the animation before the views go away.
        handAnimator.stop();
        super.onDestroy();
    }
}
