/*
 * Fragment base that ties a view binding to the view's lifetime: the binding is created in
 * onCreateView and dropped in onDestroyView. Once the view exists, onViewCreated runs setupViews
 * and then setupListeners. Loading driven by visibility comes from LazyLoadFragment, and loadData
 * is left empty here.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<Binding extends ViewBinding> extends LazyLoadFragment {

    private Binding binding;

    protected final Binding getBinding() {
        Binding binding = this.binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView,
        // because the field is null then.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    // No page of this app loads lazily; the first visibility only shows the ad (NativeAdFragment).
    @Override
    protected void loadData() {
    }

    protected void setupViews() {
    }

    protected void setupListeners() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container may be null and is passed through unchanged for the subclass to inflate
        // against.
        binding = createBinding(inflater, container);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
    }
}
