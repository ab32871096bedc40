/*
 * Shows a promotion dialog for one theme, with its name, description, images, a native ad and a
 * Play Store button, above a bottom sheet that lists other themes fetched from the network.
 * setupListeners binds the arguments and loads the ad, while onViewCreated sends the theme
 * request. The request's success callback caches the mapped list in themes and hands it to
 * displayThemes, which sets the sheet's peek height once and fills the RecyclerView.
 * SheetStateCallback watches the sheet: expanding it dismisses the dialog and opens
 * SimilarAppsActivity with the cached list. Show, close and button_click events carry the package
 * and source read from the arguments.
 */
package app.install.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import ad.model.Destroyable;
import app.ads2.NativeBannerAd;
import app.analytics.Analytics;
import app.base.BindingDialogFragment;
import app.exit.dialog.ExitAppsAdapter;
import app.ime.ImeExtras;
import app.memory.IntentUtils;
import app.plugin.core.network.http.RequestClient.ResponseCallback;
import app.plugin.core.request.ThemeRequests;
import app.event.EventBundle.AnalyticsParams;
import app.ui.binding.InstallDialogPromotionBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeItemMapper;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.ui.similar.SimilarAppsActivity;

import kotlin.text.StringsKt;

import java.util.List;

import retrofit2.Response;

/**
 * 主题安装推荐包含相似主题
 */
public final class SimilarThemesDialog extends BindingDialogFragment<InstallDialogPromotionBinding> {
    /**
     * Sole Starter instance, since the Starter constructor is private.
     */
    public static final Starter Companion = new Starter();

    private String packageName;
    private String source;
    /**
     * Themes from the last successful request; null until then, and passed on unchanged to the
     * full screen when the sheet expands.
     */
    private List<? extends ListItem> themes;

    /**
     * Set once setSheetPeekHeight has run while the fragment was added. It is never cleared, so
     * displayThemes and the image listener both skip recomputing after that.
     */
    private boolean peekHeightSet;

    /**
     * Native ad handle; it stays null when there were no arguments, hence the null check in
     * onDestroyView.
     */
    private Destroyable adView;

    /**
     * Registered in initViews on the behavior of bottomLayout; it keeps the dialog so it can
     * dismiss it and read its themes.
     */
    public static final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        private final BottomSheetBehavior<LinearLayout> behavior;

        private final SimilarThemesDialog dialog;

        SheetStateCallback(BottomSheetBehavior<LinearLayout> bottomSheetBehavior, SimilarThemesDialog themesDialog) {
            behavior = bottomSheetBehavior;
            dialog = themesDialog;
        }

        /**
         * Slide offsets are ignored; only settled state changes matter.
         */
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Expanding opens the full similar themes screen; hiding the sheet puts it back to collapsed
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                // Only the hidden state is overridden, so the sheet cannot be swiped away;
                // collapsed, dragging and settling pass through untouched.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                // Dismissal is requested first. SimilarAppsActivity.Companion.start then receives
                // the cached list, which is still null if no request has succeeded, and the
                // activity is launched from the dialog.
                dialog.dismissAllowingStateLoss();
                SimilarAppsActivity.Companion.start(SimilarThemesDialog.getThemes(dialog));
                Intent intent = new Intent(dialog.requireContext(), SimilarAppsActivity.class);
                // The new screen appears without a transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                dialog.startActivity(intent);
            }
        }
    }

    public static final class Starter {
        private Starter() {
        }

        /**
         * Static bridge to the private builder, used by the CTA listener with Companion.
         */
        public static final String buildStoreUrl(Starter starter, Context context, String packageName, String referSuffix) {
            return starter.createStoreUrl(context, packageName, referSuffix);
        }

        /**
         * %3D and %26 are the percent-encoded '=' and '&'. For package "com.example.theme", suffix
         * "dark" and host "com.host", the referrer decodes to
         * utm_source=theme_recommend_dark&utm_medium=more&utm_content=com.host. A null or
         * whitespace-only suffix leaves theme_recommend.
         */
        private final String createStoreUrl(Context context, String packageName, String referSuffix) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details");
            sb.append("?id=");
            sb.append(packageName);
            sb.append("&referrer=");
            sb.append("utm_source%3D");
            sb.append((referSuffix == null || StringsKt.isBlank(referSuffix)) ? "theme_recommend" : "theme_recommend_" + referSuffix);
            sb.append("%26utm_medium%3D");
            sb.append("more");
            sb.append("%26utm_content%3D");
            sb.append(context.getPackageName());
            return sb.toString();
        }

        /**
         * The three main keys are stored even when null, and the optional ones only when non-null,
         * so bindContent reads null for absent ones.
         */
        public final void show(FragmentManager fragmentManager, String packageName, String name, String desc, String promotionUrl, String iconUrl, String source, String referSuffix) {
            Bundle bundle = new Bundle();
            bundle.putString("packageName", packageName);
            bundle.putString("name", name);
            bundle.putString("desc", desc);
            if (promotionUrl != null) {
                bundle.putString("promotion_url", promotionUrl);
            }
            if (iconUrl != null) {
                bundle.putString("icon_url", iconUrl);
            }
            if (source != null) {
                bundle.putString("source", source);
            }
            if (referSuffix != null) {
                bundle.putString("refer_suffix", referSuffix);
            }
            SimilarThemesDialog dialog = new SimilarThemesDialog();
            dialog.setArguments(bundle);
            dialog.showDialog(fragmentManager, "install");
        }
    }

    /**
     * Static accessors that let the nested callback classes and anonymous listeners reach the
     * private state of a given dialog instance.
     */
    public static final InstallDialogPromotionBinding bindingOf(SimilarThemesDialog fragment) {
        return fragment.getBinding();
    }

    public static final boolean isPeekHeightSet(SimilarThemesDialog sheetDialog) {
        return sheetDialog.peekHeightSet;
    }

    public static final List getThemes(SimilarThemesDialog fragment) {
        return fragment.themes;
    }

    /**
     * The raw List parameter means no element type is checked; the request callback passes the
     * mapped ThemeItem list.
     */
    public static final void setThemes(SimilarThemesDialog dialog, List list) {
        dialog.themes = list;
    }

    public static final void expandSheet(SimilarThemesDialog fragment) {
        fragment.setSheetPeekHeight();
    }

    public static final void showThemes(SimilarThemesDialog fragment, List list) {
        fragment.displayThemes(list);
    }

    private final void bindContent(Bundle bundle) {
        getBinding().nameText.setText(bundle.getString("name"));
        getBinding().descriptionText.setText(bundle.getString("desc"));
        String promotionUrl = bundle.getString("promotion_url");
        // Both callbacks return false, which lets Glide go on and set the loaded image or error
        // state on the view itself.
        Glide.with(requireActivity()).load(promotionUrl).placeholder(R.drawable.promotion_theme_placeholder).listener(new RequestListener<String, GlideDrawable>() {
            private void expand(SimilarThemesDialog sheetDialog) {
                SimilarThemesDialog.expandSheet(sheetDialog);
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The peek height is recomputed only while the fragment is added, no height has
                // been set yet and the list already has an adapter.
                if (!SimilarThemesDialog.this.isAdded() || SimilarThemesDialog.isPeekHeightSet(SimilarThemesDialog.this) || SimilarThemesDialog.bindingOf(SimilarThemesDialog.this).appsRecyclerView.getAdapter() == null) {
                    return false;
                }
                ViewGroup recyclerView = SimilarThemesDialog.bindingOf(SimilarThemesDialog.this).appsRecyclerView;
                SimilarThemesDialog sheetDialog = SimilarThemesDialog.this;
                // Posting to the list runs the update later on the UI thread rather than inside
                // the Glide callback.
                recyclerView.post(() -> expand(sheetDialog));
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(getBinding().promotionImage);
        String iconUrl = bundle.getString("icon_url");
        Glide.with(requireActivity()).load(iconUrl).placeholder(R.drawable.ic_theme_placeholder).into(getBinding().iconImage);
        // With a missing or blank package the CTA gets no listener, while everything bound above
        // stays in place.
        String targetPackage = bundle.getString("packageName");
        if (targetPackage == null || StringsKt.isBlank(targetPackage)) {
            return;
        }
        // The refer suffix is read at tap time. Dismissal then leads to onDestroyView, so a tap
        // logs button_click and later close.
        getBinding().ctaImage.setOnClickListener((view) -> {
            Context context = requireContext();
            String storeUrl = Starter.buildStoreUrl(Companion, context, targetPackage, bundle.getString("refer_suffix"));
            IntentUtils.openUrl(context, storeUrl);
            this.dismissAllowingStateLoss();
            this.logInstallClick();
        });
    }

    /**
     * Built fresh for each event from ImeExtras.installedExtras, adding target and source only
     * when non-null.
     */
    private final AnalyticsParams buildEventParams() {
        AnalyticsParams params = ImeExtras.installedExtras(requireContext());
        String target = packageName;
        if (target != null) {
            params.put("target", target);
        }
        String source = this.source;
        if (source != null) {
            params.put("source", source);
        }
        return params;
    }

    /**
     * The reply can arrive after the dialog is gone, so a detached fragment ignores it. Otherwise
     * the peek height is computed if no earlier path set it, then the list gets an adapter with a
     * null second argument and is made visible.
     */
    private final void displayThemes(List<? extends ListItem> list) {
        if (!isAdded()) {
            return;
        }
        if (!peekHeightSet) {
            setSheetPeekHeight();
        }
        getBinding().appsRecyclerView.setAdapter(new ExitAppsAdapter(list, null));
        getBinding().appsRecyclerView.setVisibility(View.VISIBLE);
    }

    private final void loadAd() {
        adView = NativeBannerAd.INSTANCE.show(getBinding().adLayout, requireActivity());
    }

    private final void logCloseEvent() {
        Analytics.logEvent(getContext(), "install_pop", "close", buildEventParams());
    }

    private final void logInstallClick() {
        Analytics.logEvent(getContext(), "install_pop", "button_click", buildEventParams());
    }

    private final void logShowEvent() {
        Analytics.logEvent(getContext(), "install_pop", "show", buildEventParams());
    }

    private final void readArguments(Bundle bundle) {
        packageName = bundle.getString("packageName", null);
        source = bundle.getString("source", null);
    }

    /**
     * Only onSuccess is handled; a null result, data or theme list at any level leaves both the
     * cache and the list untouched.
     */
    private final void requestThemes() {
        ThemeRequests.request(ThemeRequests.instance, new ResponseCallback<ResultData<ThemeListData>>() {

            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> resultData) {
                List<ThemeItem> themeItems = null;
                if (resultData != null) {
                    ThemeListData data = resultData.getData();
                    if (data != null) {
                        List<Theme> themes = data.getThemes();
                        if (themes != null) {
                            themeItems = ThemeItemMapper.map(themes);
                        }
                    }
                }
                if (themeItems == null) {
                    return;
                }
                // The list is cached first so the expand callback can pass it on; displayThemes
                // checks isAdded itself.
                SimilarThemesDialog.setThemes(SimilarThemesDialog.this, themeItems);
                SimilarThemesDialog.showThemes(SimilarThemesDialog.this, themeItems);
            }
        });
    }

    /**
     * The peek height is the root height minus the bottom of contentLayout minus the margin. For
     * example, a 1920 px root, content ending at 1200 px and a 48 px margin give a 672 px peek.
     */
    private final void setSheetPeekHeight() {
        if (!isAdded()) {
            return;
        }
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        int margin = getResources().getDimensionPixelSize(R.dimen.theme_install_promotion_margin);
        behavior.setPeekHeight((getBinding().getRoot().getHeight() - getBinding().contentLayout.getBottom()) - margin);
        peekHeightSet = true;
    }

    @Override
    protected void initViews() {
        getBinding().closeImage.setOnClickListener((view) -> {
            this.dismissAllowingStateLoss();
        });
        // BottomSheetBehavior.from needs bottomLayout to carry a BottomSheetBehavior in its
        // CoordinatorLayout layout params, or it throws.
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        behavior.addBottomSheetCallback(new SheetStateCallback(behavior, this));
    }

    @Override
    protected void setupListeners() {
        // With no arguments nothing is bound and no ad loads, but the theme request from
        // onViewCreated still goes out.
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        readArguments(bundle);
        bindContent(bundle);
        loadAd();
    }

    @Override
    public void onDestroyView() {
        // The ad is released before the superclass destroys the view, and the close event follows
        // on each view destruction, whatever caused it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
        logCloseEvent();
    }

    @Override
    public void onResume() {
        // Logged on each resume, so returning to a visible dialog logs show again.
        super.onResume();
        logShowEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // One request goes out per created view, and its reply reaches the list only if the
        // fragment is still added.
        requestThemes();
    }

    @Override
    protected InstallDialogPromotionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return InstallDialogPromotionBinding.inflate(inflater, parent, false);
    }
}
