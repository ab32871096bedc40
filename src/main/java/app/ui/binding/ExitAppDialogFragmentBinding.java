/*
 * Typed references for the exit_app_dialog_fragment layout, a FrameLayout root with two text views
 * bound as noButton and okButton. bind resolves noTV, then okTV, and throws a NullPointerException
 * naming the first id not found. inflate creates the view tree and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class ExitAppDialogFragmentBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView noButton;
    public final TextView okButton;

    private ExitAppDialogFragmentBinding(FrameLayout root, TextView noButton, TextView okButton) {
        this.root = root;
        this.noButton = noButton;
        this.okButton = okButton;
    }

    public static ExitAppDialogFragmentBinding bind(View view) {
        int id;
        // For example, with noTV present but okTV missing, id is left at R.id.okTV and the
        // exception message ends with id/okTV.
        id = R.id.noTV;
        TextView noButton = view.findViewById(id);
        if (noButton != null) {
            id = R.id.okTV;
            TextView okButton = view.findViewById(id);
            if (okButton != null) {
                return new ExitAppDialogFragmentBinding((FrameLayout) view, noButton, okButton);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ExitAppDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; the root is added to it by hand when asked, and bind
        // then runs on that root either way.
        View root = inflater.inflate(R.layout.exit_app_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
