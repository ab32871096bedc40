/*
 * Drives the home screen's tab icons, its back press and its "to_more_apps" launch extra. Each
 * check looks at which ViewPager page is current and which tab icon is selected. The local
 * ThemeServer runs for the whole class because pages the tests open load theme lists from it. page
 * reads the pager's current position.
 */
package com.bralerix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.exit.dialog.RedeemDialogFragment;
import app.plugin.core.request.server.ThemeServer;

import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The tab icons are listed in page order: index i is the icon for pager page i, and both tests
     * rely on that order.
     */
    private static final int[] TABS = {R.id.keyboardPreviewIV, R.id.keyboardMoreIV, R.id.wallpaperIV, R.id.moreAppsIV};

    // The more-apps page and the redeem dialog load theme lists.
    @BeforeClass
    public static void startServer() throws Exception {
        ThemeServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ThemeServer.stop();
    }

    /**
     * The pager's current item is read straight from the view, so the checks don't depend on how
     * the activity tracks its tab.
     */
    static int page(HomeActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void tabsSwitchPagesAndBackOpensRedeem() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0, page(activity));
        // Walking from the last tab down to the first makes every click change the page, even the
        // final one back to page 0, so a page that was already current cannot pass a check by
        // itself.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            // Idling the main looper lets the page change and selection updates posted by the
            // click run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, page(activity));
            // Exactly one icon, the one just clicked, must be selected and every other must not
            // be.
            for (int t = 0; t < TABS.length; t++) {
                assertEquals(t == i, activity.findViewById(TABS[t]).isSelected());
            }
        }

        // Back does not finish the home screen. Once the looper runs, the redeem dialog is shown
        // under the tag "redeem".
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("redeem") instanceof RedeemDialogFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toMoreAppsOpensTheMoreAppsPage() {
        Intent intent = new Intent().putExtra("to_more_apps", true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Index 3 is the more-apps page, the last entry of TABS.
        assertEquals(3, page(controller.get()));
        assertTrue(controller.get().findViewById(R.id.moreAppsIV).isSelected());

        // singleTop: the redeem dialog's "more apps" comes back as a new intent.
        controller.get().findViewById(R.id.keyboardPreviewIV).performClick();
        // The preview click has just moved the pager to page 0, so seeing page 3 again proves that
        // the new intent, and not the original launch, switched the page.
        controller.newIntent(intent);
        assertEquals(3, page(controller.get()));
    }
}
