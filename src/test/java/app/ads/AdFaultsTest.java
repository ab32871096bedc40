package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import app.ads2.SplashAd;

import com.google.android.gms.ads.MobileAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFaultsTest extends AdTestBase {

    @Test
    public void appOpenFormatLoadsAndShowsFullscreen() {
        configure(null, null, position("splash", 1, 0, Arrays.asList(id(2, "f-appopen", 1, "AdMob"))));
        SplashAd.INSTANCE.addListener(recorder);
        SplashAd.INSTANCE.load(activity);
        idle();

        assertTrue(SplashAd.INSTANCE.show(activity));
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), eventsOf("splash"));
    }

    @Test
    public void loadFailureAndShowFailureReachTheirOwnCallbacks() {
        MobileAds.setFailingAdUnitIds("f-fail");
        configure(null, null, position("splash", 1, 0, Arrays.asList(id(0, "f-fail", 1, "AdMob"))));
        SplashAd.INSTANCE.addListener(recorder);
        SplashAd.INSTANCE.load(activity);
        idle();
        assertEquals(Collections.singletonList("loadError"), eventsOf("splash"));

        assertFalse(SplashAd.INSTANCE.show(activity));
        assertEquals(Arrays.asList("loadError", "failedToShow"), eventsOf("splash"));
    }

    @Test
    public void replacingTheConfigDestroysCachedBanners() {
        configure(null, null,
                position("admob_banner", 1, 0, Arrays.asList(id(6, "f-banner", 1, "AdMob"))),
                position("max_banner", 1, 0, Arrays.asList(id(6, "f-maxbanner", 1, "MAX"))));
        AdManager.instance.load(activity, "admob_banner");
        AdManager.instance.load(activity, "max_banner");
        idle();
        ShadowLog.clear();

        AdManager.instance.setConfigs(null);
        // BannerAd.destroy, which frees the wrapped view, logs verbose "destroyed".
        int destroyed = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdTest")) {
            if (item.type == Log.VERBOSE && item.msg.endsWith(" destroyed")) destroyed++;
        }
        assertEquals(2, destroyed);
    }
}
