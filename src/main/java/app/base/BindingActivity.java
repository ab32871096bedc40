package app.base;

import android.os.Bundle;

import a.t.a_2;
import androidx.appcompat.app.c_2;
import f.m.b.d_2;

/**
 * Base activity that creates its binding and sets its root as content before initViews and
 * initData run.
 */
public abstract class BindingActivity<Binding extends a_2> extends c_2 {

    protected Binding binding;

    protected final Binding getBinding() {
        Binding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // Reading the binding before onCreate has set it fails here instead of returning a
            // usable value.
            d_2.l("binding");
            return null;
        }
    }

    protected final void setBinding(Binding binding) {
        d_2.d(binding, "<set-?>");
        this.binding = binding;
    }

    protected abstract Binding createBinding();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(createBinding());
        setContentView(getBinding().a());
        initViews();
        initData();
    }
}
