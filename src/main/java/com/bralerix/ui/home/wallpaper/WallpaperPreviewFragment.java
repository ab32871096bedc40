/*
 * Shows the theme's wallpaper with an apply button whose hand animation runs only while the page
 * is visible. Apply exports and sets the wallpaper on a background task, then posts back to the
 * main thread to open WallpaperResultActivity.
 */
package com.bralerix.ui.home.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.File;

import app.base.NativeAdFragment;
import app.ui.binding.WallpaperPreviewFragmentBinding;
import app.util.WallpaperUtils;
import ui.tutorial.RippleHandAnimator;

import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.ui.wallpaper.WallpaperResultActivity;

/**
 * Home page with the theme's wallpaper. Apply exports and sets it off the main thread, then opens
 * the result screen.
 */
public final class WallpaperPreviewFragment extends NativeAdFragment<WallpaperPreviewFragmentBinding> {
    /**
     * Bound to the main looper so the background task can hand the start of the result screen back
     * to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RippleHandAnimator handAnimator;

    @Override
    protected WallpaperPreviewFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WallpaperPreviewFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    protected void setupViews() {
        getBinding().wallpaper.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
        // Created here but started and stopped only in dispatchVisibility.
        handAnimator = new RippleHandAnimator(getBinding().apply, getBinding().hand);
    }

    @Override
    protected void setupListeners() {
        getBinding().apply.setOnClickListener(v -> applyWallpaper());
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        if (visible) {
            // Runs the animation only while the page is visible.
            handAnimator.start();
        } else {
            handAnimator.stop();
        }
    }

    private void applyWallpaper() {
        // The application context is taken on the main thread, so the background task uses it
        // instead of the fragment's own context.
        Context context = requireContext().getApplicationContext();
        App.runInBackground(() -> {
            File file = WallpaperUtils.exportWallpaper(context);
            // If the export returns null or setting the wallpaper fails, nothing further happens
            // and no result screen opens.
            if (file != null && WallpaperUtils.setWallpaper(context, file)) {
                handler.post(() -> {
                    // The fragment may have been detached while the work ran, and requireContext
                    // would then throw, so the result screen opens only while it is still added.
                    if (isAdded()) {
                        startActivity(new Intent(requireContext(), WallpaperResultActivity.class));
                    }
                });
            }
        });
    }
}
