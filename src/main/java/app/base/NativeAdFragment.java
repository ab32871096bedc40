/*
 * Binding fragment that puts a native ad into a container chosen by the subclass when the view is
 * created and on each visible transition, and destroys the last ad shown when the view goes away.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import ad.model.Destroyable;
import app.ads2.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdFragment<Binding extends ViewBinding> extends BindingFragment<Binding> {

    private Destroyable adView;

    protected abstract ViewGroup getAdContainer();

    private final void addAdView() {
        // A container that already has children is treated as holding an ad, so repeated
        // visibility events add no second one.
        if (getAdContainer().getChildCount() > 0) {
            return ;
        }
        adView = NativeAd.INSTANCE.show(getAdContainer(), requireActivity());
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        if (visible) {
            addAdView();
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        addAdView();
    }
}
