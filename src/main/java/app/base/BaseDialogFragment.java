package app.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that its callers show with showDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Not final, so a subclass can wrap or replace the show call.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
