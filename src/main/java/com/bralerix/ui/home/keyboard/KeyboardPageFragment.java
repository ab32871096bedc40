package com.bralerix.ui.home.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.analytics.Analytics;
import app.base.MapFragment;
import app.ime.ImeExtras;
import app.ui.binding.MainKeyboardPreviewBinding;
import ui.tutorial.RippleHandAnimator;

import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.detail.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Home-page keyboard preview. Tapping applyV or the preview container both open the detail page;
 * the two differ only in the action name they log.
 */
public final class KeyboardPageFragment extends MapFragment<MainKeyboardPreviewBinding> {
    private RippleHandAnimator handAnimator;

    /**
     * Handles applyV clicks. Navigation starts before the event is logged. requireContext throws
     * if the fragment is no longer attached, while getContext would only return null.
     */
    private static final void onApplyClick(KeyboardPageFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openDetailPage();
        Context mContext = this$0.getContext();
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Analytics.logEvent(mContext, "keyboard_page", "apply_click", ImeExtras.installedExtras(requireContext));
    }

    @Override
    protected MainKeyboardPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MainKeyboardPreviewBinding inflate = MainKeyboardPreviewBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    private static final void onPreviewClick(KeyboardPageFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openDetailPage();
        Context mContext = this$0.getContext();
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Analytics.logEvent(mContext, "keyboard_page", "preview_click", ImeExtras.installedExtras(requireContext));
    }

    private final void openDetailPage() {
        // Opens the detail page on tab 5, the theme for all apps.
        DetailActivity.Companion.start(this, 5);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        ((MainKeyboardPreviewBinding) getBinding()).applyView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                KeyboardPageFragment.onApplyClick(KeyboardPageFragment.this, view);
            }
        });
        ((MainKeyboardPreviewBinding) getBinding()).KeyboardContainer.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                KeyboardPageFragment.onPreviewClick(KeyboardPageFragment.this, view);
            }
        });
    }

    /**
     * The preview and the hand animation run only while the page is visible. Hiding the page
     * pauses the container and stops the animator, so neither keeps running off-screen.
     */
    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        if (visible) {
            ((MainKeyboardPreviewBinding) getBinding()).KeyboardContainer.resume();
            // handAnimator stays null until initHandAnimator runs. Before that, visibility changes
            // only resume or pause the preview.
            RippleHandAnimator rippleHandAnimator = this.handAnimator;
            if (rippleHandAnimator != null) {
                rippleHandAnimator.start();
                return;
            }
            return;
        }
        ((MainKeyboardPreviewBinding) getBinding()).KeyboardContainer.pause();
        RippleHandAnimator rippleHandAnimator2 = this.handAnimator;
        if (rippleHandAnimator2 != null) {
            rippleHandAnimator2.stop();
        }
    }

    @Override
    protected void setupViews() {
        initHandAnimator();
    }

    private void initHandAnimator() {
        RippleTextView rippleTextView = ((MainKeyboardPreviewBinding) getBinding()).applyView;
        Intrinsics.checkNotNullExpressionValue(rippleTextView, "binding.applyV");
        ImageView imageView = ((MainKeyboardPreviewBinding) getBinding()).handImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.handIV");
        // The animator pairs the ripple on applyV with the hand image, so both bindings must
        // already be inflated.
        this.handAnimator = new RippleHandAnimator(rippleTextView, imageView);
    }

    @Override
    protected ViewGroup getMapContainer() {
        FrameLayout frameLayout = ((MainKeyboardPreviewBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        return frameLayout;
    }
}
