/*
 * Shows a keyboard preview page with a native ad slot, where tapping either the apply view or the
 * preview container opens the detail page and logs an analytics event that differs only in its
 * action name. createBinding inflates the layout, setupViews builds the hand animator over the
 * apply view and hand image, and setupListeners wires the two clicks. Each visibility change
 * resumes or pauses the preview and starts or stops the animator together.
 */
package com.bralerix.ui.home.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.Analytics;
import app.base.NativeAdFragment;
import app.ime.ImeExtras;
import app.ui.binding.MainKeyboardPreviewBinding;
import ui.tutorial.RippleHandAnimator;

import com.bralerix.ui.detail.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardPageFragment extends NativeAdFragment<MainKeyboardPreviewBinding> {
    private RippleHandAnimator handAnimator;

    /**
     * Both click handlers navigate first and log second; requireContext throws if the fragment is
     * detached, while getContext can hand a null context to the logger.
     */
    private static final void onApplyClick(KeyboardPageFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openDetailPage();
        Analytics.logEvent(fragment.getContext(), "keyboard_page", "apply_click", ImeExtras.installedExtras(fragment.requireContext()));
    }

    @Override
    protected MainKeyboardPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves the root unattached, because a fragment's view is added to its
        // container by the framework and attaching here would add it twice.
        return MainKeyboardPreviewBinding.inflate(inflater, container, false);
    }

    private static final void onPreviewClick(KeyboardPageFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openDetailPage();
        Analytics.logEvent(fragment.getContext(), "keyboard_page", "preview_click", ImeExtras.installedExtras(fragment.requireContext()));
    }

    private final void openDetailPage() {
        // Opens the detail page on tab 5, the theme for all apps.
        DetailActivity.Companion.start(this, 5);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // Both views lead to the same page; only the logged action name tells an apply tap from a
        // preview tap.
        getBinding().applyView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                KeyboardPageFragment.onApplyClick(KeyboardPageFragment.this, view);
            }
        });
        getBinding().KeyboardContainer.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                KeyboardPageFragment.onPreviewClick(KeyboardPageFragment.this, view);
            }
        });
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        // Visible resumes the preview and starts the hint animation, and hidden pauses both, so
        // neither runs while the page is off screen.
        if (visible) {
            getBinding().KeyboardContainer.resume();
            // handAnimator stays null until initHandAnimator has run, which is why both branches
            // check it.
            RippleHandAnimator animator = this.handAnimator;
            if (animator != null) {
                animator.start();
                return;
            }
            return;
        }
        getBinding().KeyboardContainer.pause();
        RippleHandAnimator animator = this.handAnimator;
        if (animator != null) {
            animator.stop();
        }
    }

    @Override
    protected void setupViews() {
        initHandAnimator();
    }

    private void initHandAnimator() {
        // The animator needs the inflated binding for the apply view and hand image; it is built
        // once here and afterwards only started or stopped.
        this.handAnimator = new RippleHandAnimator(getBinding().applyView, getBinding().handImage);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }
}
