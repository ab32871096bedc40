/*
 * Base activity that builds its view binding in onCreate, installs the binding's root as the
 * content view, and then runs the optional initViews and initData hooks in that order, so both
 * hooks can use getBinding.
 */
package app.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingActivity<Binding extends ViewBinding> extends AppCompatActivity {

    protected Binding binding;

    protected final Binding getBinding() {
        Binding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // Throws when the binding is read before onCreate has set it, so the null return after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    protected final void setBinding(Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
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
        setContentView(getBinding().getRoot());
        initViews();
        initData();
    }
}
