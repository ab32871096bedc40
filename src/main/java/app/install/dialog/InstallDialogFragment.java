/*
 * Promotion dialog for installing another app, built from arguments packed by the nested Launcher.
 * setupListeners stores the target package and source in fields and fills the name, description,
 * promotion image and icon from the bundle. It also wires the call-to-action to open a Play Store
 * link built by Launcher.buildShareUrl and starts a native banner ad in adLayout. The ad's
 * Destroyable handle is kept so onDestroyView can release it. The show, button and close analytics
 * events share parameters from buildLogParams, which adds the target package and source when they
 * are present.
 */
package app.install.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import ad.model.Destroyable;
import app.analytics.Analytics;
import app.memory.IntentUtils;
import app.ads2.NativeBannerAd;
import app.ui.binding.InstallDialogFragmentLargeBinding;
import app.ime.ImeExtras;
import app.event.EventBundle;
import app.base.BindingDialogFragment;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;

import java.net.URLEncoder;

import kotlin.text.StringsKt;

public final class InstallDialogFragment extends BindingDialogFragment<InstallDialogFragmentLargeBinding> {
    /**
     * Stays null until initAd runs, and stays null for good when the fragment has no arguments.
     */
    @Nullable
    private Destroyable adController;
    @Nullable
    private String packageName;
    @Nullable
    private String source;

    @Override
    protected void initViews() {
        getBinding().close.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    protected void setupListeners() {
        Bundle bundle = getArguments();
        // Without arguments nothing is bound, no ad is requested and the call-to-action has no
        // listener. The close button wired in initViews still works.
        if (bundle == null) {
            return;
        }
        readArguments(bundle);
        bindViews(bundle);
        initAd();
    }

    @NonNull
    @Override
    protected InstallDialogFragmentLargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogFragmentLargeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroyView();
        // The close event comes from view destruction, so the close button, the call-to-action and
        // any other teardown all log it alike.
        logClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to a screen where the dialog is still open logs
        // show again.
        logShow();
    }

    private void readArguments(@NonNull Bundle bundle) {
        packageName = bundle.getString(KEY_PACKAGE_NAME, null);
        source = bundle.getString(KEY_SOURCE, null);
    }

    private void bindViews(@NonNull Bundle bundle) {
        getBinding().name.setText(bundle.getString(KEY_NAME));
        getBinding().description.setText(bundle.getString(KEY_DESC));
        // When Launcher received a null id the key is absent, and getInt then yields 0.
        @DrawableRes int promotionId = bundle.getInt(KEY_PROMOTION_ID);
        Glide.with(requireActivity())
                .load(promotionId)
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(getBinding().promotion);
        @DrawableRes int iconId = bundle.getInt(KEY_ICON_ID);
        Glide.with(requireActivity())
                .load(iconId)
                .into(getBinding().icon);

        // Read again into a local so the click lambda can capture it. A missing or blank package
        // leaves the call-to-action without a listener.
        final String pkgName = bundle.getString(KEY_PACKAGE_NAME);
        if (pkgName == null || StringsKt.isBlank(pkgName)) {
            return;
        }
        getBinding().cta.setOnClickListener((view) -> {
            Context context = requireContext();
            // The URL is opened before the dismiss, while requireContext still has an attached
            // fragment to read from.
            IntentUtils.openUrl(context, launcher.buildShareUrl(context, pkgName));
            dismissAllowingStateLoss();
            logButtonClick();
        });
    }

    private void initAd() {
        adController = NativeBannerAd.INSTANCE.show(getBinding().adLayout, requireActivity());
    }

    private void logButtonClick() {
        Analytics.logEvent(getContext(), "install_pop", "button_click", buildLogParams());
    }

    private void logClose() {
        Analytics.logEvent(getContext(), "install_pop", "close", buildLogParams());
    }

    private void logShow() {
        Analytics.logEvent(getContext(), "install_pop", "show", buildLogParams());
    }

    private EventBundle.AnalyticsParams buildLogParams() {
        EventBundle.AnalyticsParams params = ImeExtras.installedExtras(requireContext());
        if (packageName != null) {
            params.put("target", packageName);
        }
        if (source != null) {
            params.put("source", source);
        }
        return params;
    }

    /**
     * Argument keys shared by Launcher.show, which writes them, and readArguments and bindViews,
     * which read them.
     */
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESC = "desc";
    private static final String KEY_PROMOTION_ID = "promotion_id";
    private static final String KEY_ICON_ID = "icon_id";
    private static final String KEY_SOURCE = "source";

    public static final Launcher launcher = new Launcher();

    /**
     * The private constructor makes the static launcher field the only way to build and show this
     * dialog with its arguments.
     */
    public static final class Launcher {

        private Launcher() {
        }

        // Play Store link whose referrer carries this app's name and package.
        private String buildShareUrl(@NonNull Context context, @NonNull String packageName) {
            final String appName = context.getString(R.string.app_name);
            // The three %s slots are filled in order with the target package, the encoded app name
            // and this app's own package. %% becomes a literal %, so the referrer value is already
            // percent-encoded (%3D for =, %26 for &). For example, an app name of "My App" ends up
            // as utm_medium%3DMy+App%26.
            String url = "https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3Demojitheme%%26utm_medium%%3D%s%%26utm_campaign%%3Dtheme%%26utm_term%%3D%%26utm_content%%3D%s%%26";
            final String pkg = context.getPackageName();
            String utm;
            try {
                utm = URLEncoder.encode(appName, "UTF-8");
            } catch (Exception e) {
                utm = appName;
            }
            return String.format(url, packageName, utm, pkg);
        }

        /**
         * Nullable ids and the source are stored only when they are non-null, so the dialog reads
         * an absent key instead. The fragment is shown under the tag "install".
         */
        public final void show(@NonNull FragmentManager manager,
                               @NonNull String pkgName, @NonNull String name, @NonNull String desc,
                               @Nullable @DrawableRes Integer promotionId,
                               @Nullable @DrawableRes Integer iconId,
                               @Nullable String source) {
            final Bundle bundle = new Bundle();
            bundle.putString(KEY_PACKAGE_NAME, pkgName);
            bundle.putString(KEY_NAME, name);
            bundle.putString(KEY_DESC, desc);
            if (promotionId != null) {
                bundle.putInt(KEY_PROMOTION_ID, promotionId);
            }
            if (iconId != null) {
                bundle.putInt(KEY_ICON_ID, iconId);
            }
            if (source != null) {
                bundle.putString(KEY_SOURCE, source);
            }
            InstallDialogFragment fragment = new InstallDialogFragment();
            fragment.setArguments(bundle);
            fragment.show(manager, "install");
        }
    }
}
