/*
 * Checks the binding base classes on Robolectric. An activity must set its binding root as the
 * content view, and a dialog fragment's showDialog must add it with the FullscreenDialog theme,
 * make the binding root its view and call initViews once. The binding must also be unreachable
 * once the dialog is dismissed.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingBasesTest {

    /**
     * ViewBinding has only getRoot to implement, so a lambda returning one FrameLayout is enough
     * of a binding.
     */
    public static class HostActivity extends BindingActivity<ViewBinding> {
        @Override
        protected ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }
    }

    public static class Dialog extends BindingDialogFragment<ViewBinding> {
        /**
         * Counts calls so the test can check that the base class runs initViews exactly once per
         * view.
         */
        int initViewsCalls;

        @Override
        protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override
        protected void initViews() {
            initViewsCalls++;
        }
    }

    @Test
    public void activitySetsBindingRootAndShowDialogShowsFullscreenBindingDialog() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // controller.get() returns the instance before setup runs onCreate, so the theme is in
        // place when the binding view is attached.
        controller.get().setTheme(R.style.AppTheme);
        HostActivity activity = controller.setup().get();
        View content = activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // The content frame's first child is the binding root, so the base class passed that root
        // to setContentView.
        assertSame(activity.getBinding().getRoot(), content);

        Dialog dialog = new Dialog();
        dialog.showDialog(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded());
        assertEquals(R.style.FullscreenDialog, dialog.getTheme());
        assertSame(dialog.getBinding().getRoot(), dialog.getView());
        assertEquals(1, dialog.initViewsCalls);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismiss and idle, getBinding throws NullPointerException, which shows the binding
        // is released together with the fragment's view.
        try {
            dialog.getBinding();
            throw new AssertionError("binding outlived its view");
        } catch (NullPointerException expected) {
        }
    }
}
