/*
 * Confirmation dialog for leaving the screen. Yes finishes the hosting activity, no only dismisses
 * the dialog, and the back key is rerouted to finish the activity as well. The show, yes and no
 * paths each log an exit_pop analytics event with the installed-extras parameters. Views come from
 * createBinding and are wired in initViews, both overrides of the BindingDialogFragment base.
 */
package app.exit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.ui.binding.ExitAppDialogFragmentBinding;
import app.ime.ImeExtras;
import app.base.BindingDialogFragment;

public final class ExitDialogFragment extends BindingDialogFragment<ExitAppDialogFragmentBinding> {

    @Override
    protected void initViews() {
        getBinding().okButton.setOnClickListener(
                view -> {
                    requireActivity().finish();
                    Analytics.logEvent(getContext(), "exit_pop", "yes_click", ImeExtras.installedExtras(requireContext()));
                }
        );
        getBinding().noButton.setOnClickListener(
                view -> {
                    // dismissAllowingStateLoss does not throw if the fragment state was already
                    // saved, so the tap still closes the dialog then.
                    dismissAllowingStateLoss();
                    Analytics.logEvent(getContext(), "exit_pop", "no_click", ImeExtras.installedExtras(requireContext()));
                }
        );
    }

    @Override
    protected ExitAppDialogFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExitAppDialogFragmentBinding.inflate(inflater, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back closes the whole activity instead of only the dialog.
        dialog.setOnKeyListener(
                (dialogInterface, keyCode, keyEvent) -> {
                    // Only the back key is handled, and returning true consumes it. Every other
                    // key returns false and keeps its default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        requireActivity().finish();
                        return true;
                    }
                    return false;
                }
        );
        // The show event is tied to the dialog window becoming visible, not to the fragment
        // lifecycle.
        dialog.setOnShowListener(
                di -> Analytics.logEvent(getContext(), "exit_pop", "show", ImeExtras.installedExtras(requireContext()))
        );
        return dialog;
    }
}
