package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.t.a_2;
import f.m.b.d_2;

/**
 * Fragment whose binding is valid only from onCreateView until onDestroyView; getBinding outside
 * that range fails.
 */
public abstract class BindingFragment<Binding extends a_2> extends BaseFragment {

    private Binding binding;

    protected final Binding getBinding() {
        Binding binding = this.binding;
        d_2.b(binding);
        return binding;
    }

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    protected void setupViews() {
    }

    protected void setupListeners() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.d(inflater, "inflater");
        binding = createBinding(inflater, container);
        View root = getBinding().a();
        d_2.c(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Releasing the binding lets the old views be collected while the fragment instance lives
        // on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        d_2.d(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
    }
}
