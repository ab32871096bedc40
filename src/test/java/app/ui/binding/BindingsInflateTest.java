/*
 * Tests the generated view binding classes under Robolectric. The first test inflates every listed
 * binding into one shared parent by reflection. It then checks that each public field holds a
 * non-null view inside that binding's root, and that each RecyclerView has a layout manager. The
 * other tests check two specific layouts and the error that bind raises when views are missing.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.blue.butterfly.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Views need no app start-up: a plain Application keeps App's ad and analytics set-up out.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    // One line per binding; the native ad bindings join with their NativeAdView/MediaView.
    private static final Class<?>[] BINDINGS = {
            DetailActivityBinding.class,
            DetailItemBinding.class,
            ExitAppAppsItemBinding.class,
            ExitAppDialogFragmentBinding.class,
            GuideActivityBinding.class,
            GuideItemBinding.class,
            HomeActivityBinding.class,
            InstallDialogFragmentLargeBinding.class,
            InstallDialogFragmentSmallBinding.class,
            InstallDialogPromotionBinding.class,
            MainKeyboardPreviewBinding.class,
            MoreAppsBinding.class,
            MoreAppsItemBinding.class,
            MoreAppsItemNoTitleBinding.class,
            MoreKeyboardsPreviewBinding.class,
            NativeAdItemBinding.class,
            NativeAdWithMediaBinding.class,
            NativeAdWithoutMediaBinding.class,
            PushActivityBinding.class,
            RedeemDialogFragmentBinding.class,
            SimilarAppsActivityBinding.class,
            SplashFragmentBinding.class,
            WallpaperGuideItemBinding.class,
            WallpaperPreviewFragmentBinding.class,
            WallpaperResultActivityBinding.class,
    };

    /**
     * Wrapping the Application in AppTheme lets theme attributes used by the layouts resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayoutAndBindsAllItsViews() throws Exception {
        // One parent is shared by every binding and emptied after each, so it never holds more
        // than one root.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        for (Class<?> type : BINDINGS) {
            // The static inflate(inflater, parent, attachToParent) is found by reflection; passing
            // true must add the root to parent, which the next assertion checks.
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            View root = binding.getRoot();
            assertSame(type.getSimpleName(), parent, root.getParent());
            // Every public field, inherited ones included, is cast to View, so a public field of
            // another type would fail the test with a ClassCastException.
            for (Field field : type.getFields()) {
                View view = (View) field.get(binding);
                String name = type.getSimpleName() + "." + field.getName();
                assertNotNull(name, view);
                View up = view;
                // Climbs parents until it reaches the root or runs out of View parents; stopping
                // anywhere but the root means the view is not in this binding's tree.
                while (up != root && up.getParent() instanceof View) {
                    up = (View) up.getParent();
                }
                assertSame(name + " lies outside the root", root, up);
                // A RecyclerView must already have a layout manager from inflation alone, with no
                // code setting one.
                if (view instanceof RecyclerView) {
                    assertNotNull(name + " has no layout manager", ((RecyclerView) view).getLayoutManager());
                }
            }
            // Removes this root so the next binding is checked against an empty parent.
            parent.removeAllViews();
        }
    }

    @Test
    public void redeemListIsAGridAndPromotionSheetHasItsBehavior() {
        // A null parent with attach false leaves the root standalone, with default layout params.
        RedeemDialogFragmentBinding redeem = RedeemDialogFragmentBinding.inflate(inflater, null, false);
        assertTrue(redeem.appsList.getLayoutManager() instanceof GridLayoutManager);
        InstallDialogPromotionBinding promotion = InstallDialogPromotionBinding.inflate(inflater, null, false);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so reaching the assertion already proves the behavior is
        // set.
        assertNotNull(BottomSheetBehavior.from(promotion.bottomLayout));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout has none of the required ids, so bind must fail on the first
            // view it looks up.
            MoreAppsBinding.bind(new FrameLayout(inflater.getContext()));
            throw new AssertionError("bind accepted a tree without its views");
        } catch (NullPointerException e) {
            // The message gives the full resource name of adContainer, the first required view
            // bind fails to find.
            assertEquals("Missing required view with ID: com.ikeyboard.theme.blue.butterfly:id/adContainer",
                    e.getMessage());
        }
    }
}
