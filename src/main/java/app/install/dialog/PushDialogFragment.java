/*
 * Variant of the install promotion dialog driven by a push payload string. Launcher stores the raw
 * data and an optional source in the arguments, and setupListeners parses the data through
 * PushActivity.Companion.parsePushData. When parsing yields a payload, the shared large install
 * layout is filled from it, a push show event is logged, and the call-to-action is wired to
 * SmartCrossHelper.openPushTarget. When parsing yields null, only the ad and the close button
 * work. Back is swallowed, and close opens HomeActivity and finishes the current activity. The
 * banner ad handle is destroyed with the view, and the install_pop events use buildLogParams.
 */
package app.install.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import ad.model.Destroyable;
import app.analytics.Analytics;
import app.keyboard.theme.ThemeManager;
import app.ads2.NativeBannerAd;
import app.ui.binding.InstallDialogFragmentLargeBinding;
import app.ime.ImeExtras;
import app.event.EventBundle;
import app.base.BindingDialogFragment;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.ui.home.HomeActivity;
import com.bralerix.ui.push.PushActivity;
import com.smartcross.app.SmartCrossHelper;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import kotlin.text.StringsKt;

public final class PushDialogFragment extends BindingDialogFragment<InstallDialogFragmentLargeBinding> {
    @Nullable
    private Destroyable adController;
    @Nullable
    private String pushPackageName;
    @Nullable
    private String source;

    @Override
    protected void initViews() {
        // Order matters: HomeActivity is started with to_more_apps set to true, then the dialog is
        // dismissed, then the hosting activity is finished.
        getBinding().close.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), HomeActivity.class);
            intent.putExtra("to_more_apps", true);
            startActivity(intent);
            dismissAllowingStateLoss();
            requireActivity().finish();
        });
    }

    @Override
    protected void setupListeners() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        readArguments(bundle);
        readPushData(bundle);
        initAd();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Consume the back key so it cannot dismiss the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroyView();
        // Logged on every view destruction, whatever caused it, in the same way as the plain
        // install dialog.
        logClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so it can repeat while the dialog stays open.
        logShow();
    }

    @NonNull
    @Override
    protected InstallDialogFragmentLargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogFragmentLargeBinding.inflate(inflater, container, false);
    }

    private void readArguments(@NonNull Bundle bundle) {
        source = bundle.getString(KEY_SOURCE, null);
    }

    private void readPushData(@NonNull Bundle bundle) {
        String data = bundle.getString(KEY_DATA);
        // The parser may return null, and then pushPackageName stays null, so the install_pop
        // events carry no target parameter.
        PushMsgContentSmartCrossList pushData = PushActivity.Companion.parsePushData(data);
        if (pushData != null) {
            // Set before binding so that every later install_pop event includes the target
            // package.
            pushPackageName = pushData.getPkgname();
            bindPush(pushData);
            logPushShow(pushData);
        }
    }

    private void bindPush(PushMsgContentSmartCrossList pushData) {
        getBinding().name.setText(pushData.getApp_name());
        // The description is a fixed string resource and is not taken from the payload.
        getBinding().description.setText(getString(R.string.splash_install_theme_description_push));
        Glide.with(requireActivity())
                .load(pushData.getImpression_screenshot_url())
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(getBinding().promotion);
        Glide.with(requireActivity())
                .load(pushData.getIcon())
                .into(getBinding().icon);

        getBinding().cta.setOnClickListener((view) -> {
            String referrer;
            // Referrer choice: if no theme is active, the fixed value keyboard_not_install_push is
            // used. Otherwise the payload referrer is used, falling back to CrossPush when it is
            // null or blank. For example, with an active theme and a referrer of "  ", the result
            // is CrossPush.
            if (!ThemeManager.getInstance().isThemeActive(getContext())) {
                referrer = "keyboard_not_install_push";
            } else {
                String pushReferrer = pushData.getReferrer();
                referrer = pushReferrer == null || StringsKt.isBlank(pushReferrer)
                        ? "CrossPush"
                        : pushData.getReferrer();
            }
            Context applicationContext = view.getContext().getApplicationContext();
            SmartCrossHelper.openPushTarget(applicationContext, pushData, referrer);
            EventBundle.AnalyticsParams params = new EventBundle.AnalyticsParams();
            params.put("push_id", String.valueOf(pushData.getSmart_cross_id()));
            params.put("app", pushData.getTitle());
            params.put("scenario", "keyboard_install");
            // One tap logs two events, a push click tagged tech and then install_pop button_click.
            // Unlike the plain install dialog, the dialog stays open after the tap.
            Analytics.logEventWithTag(applicationContext, "push", "click", "tech", params);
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

    /**
     * Logged once per successful parse, separately from the install_pop show event that fires on
     * resume.
     */
    private void logPushShow(@NonNull PushMsgContentSmartCrossList pushData) {
        EventBundle.AnalyticsParams params = new EventBundle.AnalyticsParams();
        params.put("scenario", "keyboard_install");
        params.put("push_id", String.valueOf(pushData.getSmart_cross_id()));
        Analytics.logEventWithTag(getContext(), "push", "show", "tech", params);
    }

    private EventBundle.AnalyticsParams buildLogParams() {
        EventBundle.AnalyticsParams params = ImeExtras.installedExtras(requireContext());
        if (pushPackageName != null) {
            params.put("target", pushPackageName);
        }
        if (source != null) {
            params.put("source", source);
        }
        return params;
    }

    /**
     * The source key uses the same string as in InstallDialogFragment, but it is a separate
     * constant.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_SOURCE = "source";

    public static final Launcher launcher = new Launcher();

    public static final class Launcher {

        private Launcher() {
        }

        /**
         * The payload goes in unparsed, and the fragment is shown under the tag "push".
         */
        public final void show(@NonNull FragmentManager manager, @NonNull String pushData, @Nullable String source) {
            final Bundle bundle = new Bundle();
            bundle.putString(KEY_DATA, pushData);
            if (source != null) {
                bundle.putString(KEY_SOURCE, source);
            }
            PushDialogFragment fragment = new PushDialogFragment();
            fragment.setArguments(bundle);
            fragment.show(manager, "push");
        }
    }
}
