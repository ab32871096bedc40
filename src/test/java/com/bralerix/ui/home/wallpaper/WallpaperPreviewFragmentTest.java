/*
 * Takes the home screen's wallpaper page through apply. The wallpaper is set on App's worker
 * thread and the result screen is started. That screen's ripple button then finishes it.
 */
package com.bralerix.ui.home.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.bralerix.plugin.manager.App;
import com.bralerix.ui.home.HomeActivity;
import com.bralerix.ui.wallpaper.WallpaperResultActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewFragmentTest {

    @Test
    public void applySetsTheWallpaperAndOpensTheResult() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.wallpaperIV).performClick();
        // The page is found by its type instead of a fixed index in the fragment list.
        WallpaperPreviewFragment page = (WallpaperPreviewFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WallpaperPreviewFragment).findFirst().get();
        page.requireView().findViewById(R.id.applyV).performClick();
        // The worker looper is idled first so the wallpaper gets set. The main looper is idled
        // second so whatever the worker posted back, such as starting the result screen, has run
        // before the checks.
        shadowOf(App.getWorkerHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system flag, so a
        // non-null value means apply set it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperResultActivity.class.getName(), next.getComponent().getClassName());

        // The result screen is built from the exact intent that was started, so it receives the
        // same extras.
        WallpaperResultActivity result = Robolectric.buildActivity(WallpaperResultActivity.class, next).setup().get();
        result.findViewById(R.id.rippleTV).performClick();
        assertTrue(result.isFinishing());
    }
}
