/*
 * Shows a dialog fragment that promotes one theme app, with a name, a description, a promotion
 * image, an icon, a native banner ad and a button that opens the theme's Play Store page. Callers
 * go through Companion.show, which packs the values into the fragment arguments. setupListeners
 * later reads those arguments back into fields, binds the views and loads the ad. The packageName
 * and source fields feed buildEventParams, which tags the show, close and button_click analytics
 * events, and the ad handle is kept so onDestroyView can release it.
 */
package app.install.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import ad.model.Destroyable;
import app.ads2.NativeBannerAd;
import app.analytics.Analytics;
import app.base.BindingDialogFragment;
import app.ime.ImeExtras;
import app.memory.IntentUtils;
import app.event.EventBundle.AnalyticsParams;
import app.ui.binding.InstallDialogFragmentSmallBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;

import kotlin.text.StringsKt;

/**
 * 带广告的主题安装推荐
 */
public final class InstallPromoDialog extends BindingDialogFragment<InstallDialogFragmentSmallBinding> {
    /**
     * Copied from the arguments by readArguments; when there are no arguments it stays null and
     * the events carry neither a target nor a source.
     */
    private String packageName;
    private String source;
    /**
     * Handle returned by NativeBannerAd.show; it stays null if setupListeners returned early,
     * which is why onDestroyView checks it before destroying.
     */
    private Destroyable adView;

    /**
     * Sole Starter instance, since the Starter constructor is private.
     */
    public static final Starter Companion = new Starter();

    public static final class Starter {
        private Starter() {

        }

        /**
         * packageName, name and desc are stored even when null, while the other four keys are
         * added only when non-null, so bindContent reads null for any key that was left out.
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
            InstallPromoDialog dialog = new InstallPromoDialog();
            dialog.setArguments(bundle);
            dialog.showDialog(fragmentManager, "install");
        }

        /**
         * The referrer value is percent-encoded, %3D being '=' and %26 being '&'. Take package
         * "com.example.theme", suffix "x" and host package "com.host": the result ends in
         * ?id=com.example.theme&referrer=utm_source%3Dtheme_recommend_x%26utm_medium%3Dmore%26utm_content%3Dcom.host.
         * A null or whitespace-only suffix gives plain theme_recommend.
         */
        private final String createStoreUrl(Context context, String packageName, String referSuffix) {
            return "https://play.google.com/store/apps/details" + "?id=" + packageName + "&referrer=utm_source%3D" + ((referSuffix == null) || StringsKt.isBlank(referSuffix) ? "theme_recommend" : "theme_recommend_" + referSuffix) + "%26utm_medium%3Dmore%26utm_content%3D" + context.getPackageName();
        }

        /**
         * Static bridge to the private builder, called by the CTA listener with Companion.
         */
        public static final String buildStoreUrl(Starter starter, Context context, String packageName, String referSuffix) {
            return starter.createStoreUrl(context, packageName, referSuffix);
        }
    }

    private final void bindContent(Bundle args) {
        getBinding().name.setText(args.getString("name"));
        getBinding().description.setText(args.getString("desc"));

        String promotionUrl = args.getString("promotion_url");
        Glide.with(requireActivity()).load(promotionUrl).placeholder(R.drawable.promotion_theme_placeholder).into(getBinding().promotion);

        String iconUrl = args.getString("icon_url");
        Glide.with(requireActivity()).load(iconUrl).placeholder(R.drawable.ic_theme_placeholder).into(getBinding().icon);

        // Without a usable package name the CTA never gets a click listener, so tapping it does
        // nothing, though the texts and images above are still bound.
        String targetPackage = args.getString("packageName");
        if (targetPackage == null || StringsKt.isBlank(targetPackage)) {
            return;
        }

        // The store URL and refer_suffix are resolved at tap time. Dismissal leads to
        // onDestroyView, so a tap logs button_click and is later followed by a close event.
        getBinding().cta.setOnClickListener((v) -> {
            Context context = this.requireContext();
            String targetUrl = Starter.buildStoreUrl(Companion, context, targetPackage, args.getString("refer_suffix"));
            IntentUtils.openUrl(context, targetUrl);
            this.dismissAllowingStateLoss();
            this.logInstallClick();
        });
    }

    /**
     * Built afresh for each event from ImeExtras.installedExtras, so it reflects the fields at
     * logging time; target and source are added only when non-null.
     */
    private final AnalyticsParams buildEventParams() {
        Context context = this.requireContext();
        AnalyticsParams params = ImeExtras.installedExtras(context);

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

    private final void readArguments(Bundle args) {
        packageName = args.getString("packageName", null);
        source = args.getString("source", null);
    }

    private final void loadAd() {
        adView = NativeBannerAd.INSTANCE.show(getBinding().adLayout, requireActivity());
    }

    private final void logInstallClick() {
        Analytics.logEvent(getContext(), "install_pop", "button_click", buildEventParams());
    }

    private final void logCloseEvent() {
        Analytics.logEvent(getContext(), "install_pop", "close", buildEventParams());
    }

    private final void logShowEvent() {
        Analytics.logEvent(getContext(), "install_pop", "show", buildEventParams());
    }

    @Override
    protected void initViews() {
        getBinding().close.setOnClickListener((view) -> {
            this.dismissAllowingStateLoss();
        });
    }

    @Override
    protected void setupListeners() {
        // With no arguments nothing is bound and no ad loads, but the close button wired in
        // initViews still dismisses the dialog.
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
        // The ad is released before the superclass tears down the view. The close event is logged
        // afterwards on every view destruction, whether it came from the close button, the CTA or
        // any other dismissal.
        Destroyable destroyable = adView;
        if (destroyable != null) {
            destroyable.destroy();
        }

        super.onDestroyView();
        logCloseEvent();
    }

    @Override
    public void onResume() {
        // Logged on every resume, so a dialog that comes back from the background logs show again.
        super.onResume();
        logShowEvent();
    }

    @Override
    protected InstallDialogFragmentSmallBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return InstallDialogFragmentSmallBinding.inflate(inflater, parent, false);
    }
}
