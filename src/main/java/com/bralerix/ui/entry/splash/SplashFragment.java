/*
 * Drives the splash screen: a spinning loading image that cycles through frames, a percentage that
 * advances on a timer, and navigation once a splash ad is ready or a timeout passes. setupViews
 * picks the delays by network state. Every timer runs on one main-thread Handler. Navigation opens
 * PushActivity when the launching intent carries non-blank "data", otherwise GuideActivity, and
 * then finishes the activity. stopLoading clears all pending callbacks and the animator; it runs
 * when the view is destroyed and before navigating after an ad loads.
 */
package com.bralerix.ui.entry.splash;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ads.listener.AdEventListener;
import app.analytics.Analytics;
import app.common.util.NetworkUtils;
import app.ads2.SplashAd;
import app.ui.binding.SplashFragmentBinding;
import app.base.BindingFragment;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * 启动页
 */

public final class SplashFragment extends BindingFragment<SplashFragmentBinding> {

    private static final Companion companion = new Companion(null);

    /**
     * nextInt(35) yields 0 to 34, so this lands in 20 to 54; being static, it is picked once per
     * class load and shared by every instance.
     */
    @Deprecated
    private final static int progressStep1 = Random.Default.nextInt(35) + 20;

    /**
     * nextInt(25) yields 0 to 24, so this lands in 55 to 79, always above progressStep1.
     */
    @Deprecated
    private final static int progressStep2 = Random.Default.nextInt(25) + 55;

    /**
     * Shown in turn by nextImage every 600 ms, wrapping back to the first.
     */
    private final int[] loadingImages = {
            R.drawable.loading1,
            R.drawable.loading2,
            R.drawable.loading3,
            R.drawable.loading4,
            R.drawable.loading5
    };

    /**
     * Posts every runnable to the main thread so they can touch views; stopLoading clears them all
     * at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnables are kept as fields so removeCallbacks can find the same instances and drop
     * pending posts.
     */
    private Runnable imageRunnable;
    private Runnable progressRunnable;
    private Runnable jumpRunnable;
    private int imageIndex;
    private int progress;
    /**
     * Both delays are set in setupViews before any timer is scheduled.
     */
    private long progressDelay;
    private long timeoutDelay;
    private ValueAnimator animator;
    /**
     * Only onAdLoaded acts; the other callbacks defer to the interface defaults. It is added when
     * an ad load starts and removed in onPause.
     */
    private final AdEventListener listener;

    public SplashFragment() {
        this.imageRunnable = () -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            nextImage();
        };
        this.progressRunnable = () -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            updateProgress();
        };
        this.jumpRunnable = () -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            navigate();
        };
        this.listener = new AdEventListener() {
            @Override
            public void onAdLoadError(String oid, String error) {
                AdEventListener.super.onAdLoadError(oid, error);
            }

            @Override
            public void onAdShowed(String oid) {
                AdEventListener.super.onAdShowed(oid);
            }

            @Override
            public void onAdLoadStarted(String oid) {
                AdEventListener.super.onAdLoadStarted(oid);
            }

            @Override
            public void onAdLoaded(String oid) {
                Intrinsics.checkNotNullParameter(oid, "oid");
                onReady(SplashFragment.this);
            }

            @Override
            public void onAdFailedToShow(String oid, String error) {
                AdEventListener.super.onAdFailedToShow(oid, error);
            }

            @Override
            public void onRewardEarned(String oid) {
                AdEventListener.super.onRewardEarned(oid);
            }

            @Override
            public void onAdClosed(String oid) {
                AdEventListener.super.onAdClosed(oid);
            }
        };
    }

    /**
     * Removing the pending post first keeps at most one timeout jump queued.
     */
    private final void scheduleJump() {
        this.handler.removeCallbacks(this.jumpRunnable);
        this.handler.postDelayed(this.jumpRunnable, this.timeoutDelay);
    }

    /**
     * Same remove-then-post pattern, so only one progress step is queued at a time.
     */
    private final void scheduleProgress() {
        this.handler.removeCallbacks(this.progressRunnable);
        this.handler.postDelayed(this.progressRunnable, this.progressDelay);
    }

    /**
     * Requires startRotation to have run; otherwise it throws an
     * UninitializedPropertyAccessException.
     */
    private final void stopLoading() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueAnimator");
        }
        this.animator.cancel();
        getBinding().loadingImage.clearAnimation();
    }

    private final void nextImage() {
        int length = this.loadingImages.length;
        int index = this.imageIndex;
        // Wraps with modulo: with 5 images, index 4 becomes 0. Since imageIndex starts at 0, the
        // first switch shows the second image.
        this.imageIndex = (index + 1) % length;
        getBinding().loadingImage.setImageResource(this.loadingImages[this.imageIndex]);
        // Reschedules itself, so the images keep cycling until stopLoading clears the handler.
        scheduleImageSwitch();
    }

    @SuppressLint({"SetTextI18n"})
    private final void updateProgress() {
        // Stops at 100 without rescheduling, which ends the loop. Online, 100 steps of 70 ms take
        // 7000 ms; offline, 100 steps of 30 ms take 3000 ms. Each matches its timeoutDelay.
        if (this.progress >= 100) {
            return;
        }
        this.progress++;
        getBinding().loading.setProgress(this.progress);
        getBinding().progress.setText(this.progress + "%");
        // Progress rises by exactly one per step, so each equality check fires once.
        if (this.progress == progressStep1) {
            getBinding().status.setText(R.string.check_progress_2);
        } else if (this.progress == progressStep2) {
            getBinding().status.setText(R.string.check_progress_3);
        }
        scheduleProgress();
    }


    /**
     * Static bridge that the ad listener calls once an ad has loaded.
     */
    public static final void onReady(SplashFragment fragment) {
        fragment.scheduleNavigation();
    }

    private final void navigate() {
        Activity activity = requireActivity();
        // requireActivity throws if the fragment is no longer attached.
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intent intent = activity.getIntent();
        String data = null;
        if (intent != null) {
            data = intent.getStringExtra("data");
        }
        // A null, empty or whitespace-only "data" extra sends the user to GuideActivity instead of
        // PushActivity.
        boolean isBlank = data == null || StringsKt.isBlank(data);
        if (!isBlank) {
            PushActivity.Companion.start(activity, data);
        } else {
            startActivity(new Intent(getContext(), GuideActivity.class));
        }
        // Finishing removes the splash from the back stack whichever screen opens.
        activity.finish();
    }

    private final void startRotation() {
        // One full turn around the Y axis every 1200 ms.
        this.animator = ObjectAnimator.ofFloat(getBinding().loadingImage, "rotationY", 0f, 360f)
                .setDuration(1200L);
        // Repeats the rotation until stopLoading cancels it.
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.start();
    }

    private final void scheduleNavigation() {
        // Cancels the pending timeout jump so navigation happens only once, one second later. The
        // isAdded check skips it if the fragment was removed in the meantime.
        this.handler.removeCallbacks(this.jumpRunnable);
        handler.postDelayed(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            if (!this.isAdded()) {
                return;
            }
            stopLoading();
            navigate();
        }, 1000L);
    }

    private final void scheduleImageSwitch() {
        this.handler.removeCallbacks(this.imageRunnable);
        // Switches the loading image every 600 ms.
        this.handler.postDelayed(this.imageRunnable, 600L);
    }

    @Override
    protected void setupViews() {
        Glide.with(requireContext()).load(R.drawable.splash_bg).into(getBinding().background);
        getBinding().logo.setImageResource(R.drawable.ic_icon);
        startRotation();
        // Online: 70 ms steps, a 7 s timeout and a splash ad load. Offline: 30 ms steps, a 3 s
        // timeout and a toast, with no ad.
        if (NetworkUtils.isNetworkAvailable(requireContext().getApplicationContext())) {
            this.progressDelay = 70;
            this.timeoutDelay = 7000;
            SplashAd splashAd = SplashAd.INSTANCE;
            // An ad that is already loaded skips the listener and returns early, so the image,
            // progress and timeout timers never start; only the rotation runs until navigation.
            if (splashAd.isLoaded()) {
                scheduleNavigation();
                return;
            }
            splashAd.addListener(this.listener);
            splashAd.load(requireActivity());
        } else {
            this.progressDelay = 30;
            this.timeoutDelay = 3000;
            Toast.makeText(requireContext().getApplicationContext(), R.string.out_of_network, Toast.LENGTH_SHORT).show();
        }
        // Whichever comes first, an ad load followed by one second or the timeout jump, leads to
        // navigate.
        scheduleImageSwitch();
        scheduleProgress();
        scheduleJump();
    }

    @Override
    public void onDestroyView() {
        // Stops the timers and the animation so no posted runnable touches views after they are
        // gone.
        stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the ad listener so a later load cannot call back; finishing the activity means
        // leaving the splash ends it.
        SplashAd.INSTANCE.removeListener(this.listener);
        requireActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Logs a show event each time the view is created.
        Analytics.trackEvent(getContext(), "splash_normal", "show");
    }

    @Override
    protected SplashFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it; the fragment framework adds it to the
        // container.
        return SplashFragmentBinding.inflate(inflater, container, false);
    }

    private static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
