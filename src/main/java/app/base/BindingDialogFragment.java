/*
 * Base for full-screen dialog fragments whose view binding is created in onCreateView and cleared
 * in onDestroyView. Once the view exists, onViewCreated calls setupListeners and then initViews.
 * The binding is only valid between those two callbacks, and getBinding throws outside that
 * window.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.blue.butterfly.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment<Binding extends ViewBinding> extends BaseDialogFragment {

    private Binding binding;

    protected final Binding getBinding() {
        Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    protected void setupListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a dialog style has to be applied before the dialog is built;
        // STYLE_NO_FRAME drops the default frame.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = createBinding(inflater, container);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment holds no views once they are torn down; later
        // getBinding calls throw.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
        initViews();
    }
}
