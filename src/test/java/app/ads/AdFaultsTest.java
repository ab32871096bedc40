/*
 * Robolectric tests of the ad layer's failure paths and event order. The tests cover an app-open
 * load and show, load and show failures, destroying cached banners when the config is replaced, a
 * show made while a load is in flight, and a scene listener. Each test sets up ad positions with
 * configure, position and id, runs pending work with idle, and checks the event names recorded for
 * each placement.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import ad.adapter.AdAdapterBase;
import ad.config.AdConfig;
import ad.config.AdUnit;
import ad.provider.AdProvider;
import app.ads.config.AdConfigParser;
import app.ads.listener.AdUnitListener;
import app.ads.listener.SceneAdEventListener;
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

        // show returns true only when an ad was loaded, and the full-screen flow then reports
        // showed and closed after loaded.
        assertTrue(SplashAd.INSTANCE.show(activity));
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), eventsOf("splash"));
    }

    @Test
    public void loadFailureAndShowFailureReachTheirOwnCallbacks() {
        // Loads of this ad unit id are made to fail.
        MobileAds.setFailingAdUnitIds("f-fail");
        configure(null, null, position("splash", 1, 0, Arrays.asList(id(0, "f-fail", 1, "AdMob"))));
        SplashAd.INSTANCE.addListener(recorder);
        SplashAd.INSTANCE.load(activity);
        idle();
        assertEquals(Collections.singletonList("loadError"), eventsOf("splash"));

        // With nothing loaded, show returns false and adds failedToShow after the earlier
        // loadError.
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

        // Two banners were loaded and cached, so replacing the config is expected to destroy both
        // of them.
        AdManager.instance.setConfigs(null);
        // BannerAd.destroy, which frees the wrapped view, logs verbose "destroyed".
        int destroyed = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdTest")) {
            if (item.type == Log.VERBOSE && item.msg.endsWith(" destroyed")) destroyed++;
        }
        assertEquals(2, destroyed);
    }

    @Test
    public void showWhileTheFirstLoadIsInFlightStartsNoSecondLoad() {
        int[] loads = {0};
        // load only counts its calls and never finishes, so the adapter stays in its loading
        // state.
        AdAdapterBase adapter = new AdAdapterBase("inflight", new AdUnit("MAX", 0, 1, "f-inflight", false), new AdUnitListener() {}) {
            @Override
            public void load(Activity activity) {
                loads[0]++;
            }
        };
        // The first show starts a load, and the second, made while that load is running, is
        // rejected.
        adapter.show(activity);
        adapter.show(activity);
        idle();
        // The "is loading" rejection has been reported; the first load is still under way.
        adapter.show(activity);
        idle();
        // Three shows lead to one load.
        assertEquals(1, loads[0]);
    }

    @Test
    public void sceneListenerHearsTheLoadedAdUntilItCloses() {
        AdProvider scene = AdConfigParser.buildConfigs(new AdConfig(Arrays.asList(
                position("inter", 1, 0, Arrays.asList(id(0, "f-scene", 1, "AdMob")))), null, null)).get(0);
        // Held here, since the scene holds its listeners weakly.
        SceneAdEventListener listener = new SceneAdEventListener(scene, recorder);
        scene.addListener(listener);
        scene.load(activity);
        idle();
        scene.showAd(activity);
        idle();
        // The scene listener receives every event from load through close.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), eventsOf("inter"));
    }
}
