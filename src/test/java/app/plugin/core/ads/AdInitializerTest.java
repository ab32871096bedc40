/*
 * Checks that the ad set-up done when the app starts lets four placements load, and that a loaded
 * native ad can be shown. Splash and rewarded ads report readiness through their own isLoaded,
 * while the two native placements are checked through the shared AdManager by key. Loads are
 * queued first and the main looper is idled once, so every check below sees finished loads.
 */
package app.plugin.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.model.Destroyable;
import app.ads.AdManager;
import app.ads2.NativeAd;
import app.ads2.NativeBannerAd;
import app.ads2.RewardedAd;
import app.ads2.SplashAd;

@RunWith(RobolectricTestRunner.class)
public class AdInitializerTest {

    @Test
    public void everyPlacementLoadsThroughTheConfigAndNativeShowsTheStandInTexts() {
        // App.onCreate ran AdInitializer.init.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SplashAd.INSTANCE.load(activity);
        RewardedAd.INSTANCE.load(activity);
        NativeAd.INSTANCE.load(activity);
        NativeBannerAd.INSTANCE.load(activity);
        // Runs the work the loads queued on the main looper; without it the readiness checks would
        // run before any load finished.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SplashAd.INSTANCE.isLoaded());
        assertTrue(RewardedAd.INSTANCE.isLoaded());
        // The native placements are looked up by key string, so these keys must match the ones the
        // config uses.
        assertTrue(AdManager.instance.isReady("native"));
        assertTrue(AdManager.instance.isReady("native_banner"));

        FrameLayout container = new FrameLayout(activity);
        Destroyable shown = NativeAd.INSTANCE.show(container, activity);
        assertNotNull(shown);
        // Showing the ad adds exactly one child view to the container.
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(com.ikeyboard.theme.blue.butterfly.R.id.ad_title);
        assertTrue(title.getText().toString().contains("admob-native"));
        // AdManager.instance is static and outlives this test, so its configs are reset to keep
        // them out of other tests in the same JVM.
        AdManager.instance.setConfigs(null);
    }
}
