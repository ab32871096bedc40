/*
 * Drives AdManager through its config, load, cache, show and refill cycle on Robolectric, using
 * the base class's two sources and event recorder. Each test builds an AdConfig with configure,
 * starts loads, then drains the main looper with idle so SDK callbacks land before it checks
 * readiness, returned unit values, recorded events or the views placed in a container.
 * AdManager.instance and the singleton ad wrappers are static, so tests rely on the base class
 * clearing the config after each one. Any unit meant to fail is named on the SDK before the config
 * is installed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.config.AdId;
import ad.config.AdUnit;
import ad.model.AdModel;
import ad.model.Destroyable;
import app.ads2.NativeBannerAd;
import app.ads2.RewardedAd;
import app.ads2.SplashAd;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest extends AdTestBase {

    @Test
    public void configBecomesProvidersAndDropsInvalidEntries() {
        // "inter_share" points at a configured placement, while "ghost_share" points at one that
        // is never configured.
        Map<String, String> shares = new LinkedHashMap<>();
        shares.put("inter_share", "inter");
        shares.put("ghost_share", "nowhere");
        Map<String, List<String>> chains = new LinkedHashMap<>();
        // "chain" lists one unknown placement and one real one; "mixed_chain" joins two real
        // placements whose ids use different formats (0 and 6).
        chains.put("chain", Arrays.asList("nowhere", "banner"));
        chains.put("mixed_chain", Arrays.asList("inter", "banner"));
        // The blank oid and "broken" are expected to be dropped: each of the three ids in "broken"
        // has one bad field, a blank unit value, a null source or a null priority.
        configure(shares, chains,
                position("inter", 1, 0, Arrays.asList(id(0, "c-inter", 1, "AdMob"))),
                position("banner", 1, 0, Arrays.asList(id(6, "c-banner", 1, "AdMob"))),
                position(" ", 1, 0, Arrays.asList(id(0, "c-blank", 1, "AdMob"))),
                position("broken", 1, 0, Arrays.asList(id(0, " ", 1, "AdMob"), id(0, "c-nosource", 1, null),
                        new AdId(0, "c-nopriority", null, "AdMob", 0))));
        // The blank and unknown oids are loaded as well, so requests with nothing valid behind
        // them go through load too.
        List<String> oids = Arrays.asList("inter_share", "chain", "inter", "banner", " ", "broken", "ghost_share", "mixed_chain");
        for (String oid : oids) {
            AdManager.instance.load(activity, oid);
        }
        idle();

        List<String> ready = new ArrayList<>();
        for (String oid : oids) {
            if (AdManager.instance.isReady(oid)) ready.add(oid);
        }
        // The list keeps the order of oids, so it states exactly which placements are ready:
        // "chain" still serves despite its unknown member, while the share to a missing placement
        // and the chain of mixed formats never become ready.
        assertEquals(Arrays.asList("inter_share", "chain", "inter", "banner"), ready);
    }

    @Test
    public void placementPreloadsByLevelUpToLimitDropsStaleAndRefillsAfterShow() {
        // Level 0's only unit fails, so every fill of "inter" has to fall through to level 1.
        MobileAds.setFailingAdUnitIds("p-fail");
        configure(null, null, position("inter", 2, 1,
                Arrays.asList(id(0, "p-fail", 1, "AdMob")),
                Arrays.asList(id(0, "p-ok", 1, "AdMob"))));
        // Count 2 and refill 1 mean the cache holds up to two ads and reloads after each show.
        AdManager.instance.addListener("inter", recorder);

        AdManager.instance.load(activity, "inter");
        idle();
        // Only one event is recorded, so the failing level 0 unit does not surface as a loadError
        // here.
        assertEquals(Collections.singletonList("loaded"), eventsOf("inter"));
        // Moving the shadow clock 51 minutes ages the cached ads enough that isReady no longer
        // counts them.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(51));
        assertFalse(AdManager.instance.isReady("inter"));

        // A fresh load replaces the stale entries, and show returns the AdUnit it used.
        AdManager.instance.load(activity, "inter");
        idle();
        assertEquals("p-ok", AdManager.instance.show(activity, "inter").getValue());
        idle();
        // Level 0 fails, so level 1 fills the cache up to its limit; the refill after the show
        // goes the same way and brings it back to the limit.
        List<String> cached = new ArrayList<>();
        // Each getAdModel call takes one model out, and it returns null once the cache is empty;
        // that is what ends the loop, here after two models.
        for (AdModel model; (model = AdManager.instance.getAdModel("inter")) != null; ) {
            cached.add(model.getAdUnit().getValue());
        }
        assertEquals(Arrays.asList("p-ok", "p-ok"), cached);
    }

    @Test
    public void fullscreenShowsCachedAdAndOnlyRewardedOneRewards() {
        configure(null, null,
                position("splash", 1, 0, Arrays.asList(id(0, "s-inter", 1, "AdMob"))),
                position("general_rewarded", 1, 0, Arrays.asList(id(1, "s-rewarded", 1, "AdMob"))));
        SplashAd.INSTANCE.addListener(recorder);
        RewardedAd.INSTANCE.addListener(recorder);
        SplashAd.INSTANCE.load(activity);
        RewardedAd.INSTANCE.load(activity);
        // The load finishes only through callbacks queued on the main looper, so before idle the
        // rewarded ad still reports loading.
        assertTrue(RewardedAd.INSTANCE.isLoading());
        idle();
        assertTrue(SplashAd.INSTANCE.isLoaded());
        assertTrue(RewardedAd.INSTANCE.isLoaded());

        events.clear();
        assertTrue(SplashAd.INSTANCE.show(activity));
        // Both shows run before idle, and their callbacks are then recorded separately per
        // placement.
        RewardedAd.INSTANCE.show(activity);
        idle();
        // Only the rewarded placement records a "reward" between "showed" and "closed".
        assertEquals(Arrays.asList("showed", "closed"), eventsOf("splash"));
        assertEquals(Arrays.asList("showed", "reward", "closed"), eventsOf("general_rewarded"));
        // Splash has refill 0, so showing its only cached ad leaves it unloaded.
        assertFalse(SplashAd.INSTANCE.isLoaded());
    }

    @Test
    public void bannerShowsInContainerAndDestroyFreesIt() {
        configure(null, null, position("native_banner", 1, 0, Arrays.asList(id(6, "b-banner", 1, "AdMob"))));
        AdManager.instance.addListener("native_banner", recorder);
        NativeBannerAd.INSTANCE.load(activity);
        idle();
        FrameLayout container = new FrameLayout(activity);
        // The container starts GONE so the test can see show make it visible.
        container.setVisibility(View.GONE);

        Destroyable banner = NativeBannerAd.INSTANCE.show(container, activity);
        assertNotNull(banner);
        // The first child is the AdView that show put in the container, and it holds the loaded
        // banner content.
        assertEquals(View.VISIBLE, container.getVisibility());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(1, adView.getChildCount());
        assertEquals(Arrays.asList("loaded", "showed"), eventsOf("native_banner"));

        // Destroying the returned handle removes the content from the AdView.
        banner.destroy();
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void chainFallsBackOnLoadFailureAndShareServesOtherCache() {
        // "first" always fails, so the chain has to fall back to "second".
        MobileAds.setFailingAdUnitIds("ch-first");
        Map<String, List<String>> chains = new LinkedHashMap<>();
        chains.put("chain", Arrays.asList("first", "second"));
        configure(Collections.singletonMap("share", "second"), chains,
                position("first", 1, 0, Arrays.asList(id(0, "ch-first", 1, "AdMob"))),
                position("second", 1, 1, Arrays.asList(id(0, "ch-second", 1, "AdMob"))));
        AdManager.instance.addListener("chain", recorder);

        // load reports true at once, and the listener sees one "loaded" under the chain's own oid
        // after the fallback.
        assertTrue(AdManager.instance.load(activity, "chain"));
        idle();
        assertEquals(Collections.singletonList("loaded"), eventsOf("chain"));
        assertTrue(AdManager.instance.isReady("second"));

        // Showing through "share" takes the ad out of the cache of "second", the placement the
        // share maps to.
        AdUnit shown = AdManager.instance.show(activity, "share");
        assertEquals("ch-second", shown.getValue());
        assertFalse(AdManager.instance.isReady("second"));
        idle();
        // The shared placement refills after its show.
        assertTrue(AdManager.instance.isReady("second"));
    }

    @Test
    public void maxAdsLoadAndShowThroughAppLovin() {
        configure(null, null,
                position("max_rewarded", 1, 1, Arrays.asList(id(1, "m-rewarded", 1, "MAX"))),
                position("max_mrec", 1, 0, Arrays.asList(id(7, "m-mrec", 1, "MAX"))));
        AdManager.instance.addListener("max_rewarded", recorder);
        // The base class already initialized the AppLovin SDK, so MAX units can load here.
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        AdManager.instance.load(activity, "max_rewarded");
        AdManager.instance.load(activity, "max_mrec");
        idle();

        events.clear();
        assertEquals("m-rewarded", AdManager.instance.show(activity, "max_rewarded").getValue());
        FrameLayout container = new FrameLayout(activity);
        // createNativeView places a MaxAdView in the container and returns non-null while an MREC
        // is cached.
        assertNotNull(AdManager.instance.createNativeView(container, "max_mrec"));
        idle();
        assertTrue(eventsOf("max_rewarded").containsAll(Arrays.asList("showed", "reward", "closed")));
        // Reloaded once the rewarded ad closed; the MREC sits in the container with its content.
        assertTrue(AdManager.instance.isReady("max_rewarded"));
        assertEquals(1, ((MaxAdView) container.getChildAt(0)).getChildCount());
        // The MREC placement has count 1 and refill 0, so a second request finds nothing cached
        // and returns null.
        assertNull(AdManager.instance.createNativeView(container, "max_mrec"));
    }
}
