/*
 * Shows the wallpaper that was just set, with a hand animation on the continue control and a
 * native ad. Continue and back both finish the screen, and onDestroy stops the animation and frees
 * the ad.
 */
package com.bralerix.ui.wallpaper;

import ad.model.Destroyable;
import app.ads2.NativeAd;
import app.base.BindingActivity;
import app.ui.binding.WallpaperResultActivityBinding;
import ui.tutorial.RippleHandAnimator;

import com.bralerix.plugin.manager.WallpaperResolver;

/**
 * Shown once the wallpaper is set; continue and back both close it.
 */
public final class WallpaperResultActivity extends BindingActivity<WallpaperResultActivityBinding> {
    private RippleHandAnimator handAnimator;
    /**
     * Kept so that the native ad is destroyed with the activity. It is null when show returned
     * nothing.
     */
    private Destroyable adView;

    @Override
    protected WallpaperResultActivityBinding createBinding() {
        return WallpaperResultActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        getBinding().wallpaper.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
        handAnimator = new RippleHandAnimator(getBinding().ripple, getBinding().hand);
        handAnimator.start();
        getBinding().ripple.setOnClickListener(v -> finish());
        getBinding().back.setOnClickListener(v -> finish());
        adView = NativeAd.INSTANCE.show(getBinding().adContainer, this);
    }

    @Override
    protected void onDestroy() {
        // Stops the animation before the ad view is freed and the activity goes away.
        handAnimator.stop();
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
