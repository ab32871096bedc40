/*
 * Shared fixture for the ad tests. Before each test it initializes both SDKs with no failing
 * units, gives AdManager one AdMob source and one MAX source, and builds a started Activity; after
 * each test it clears the config. Helpers build AdId and AdPosition values, install a config,
 * drain the main looper, and filter the recorded events by placement.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ad.config.AdConfig;
import ad.config.AdId;
import ad.config.AdPosition;
import ads.mediation.max.MaxAdapter;
import ads.mediation.max.NativeOptionsHolder;
import app.ads.admob.AdMobNativeOptions;
import app.ads.admob.AdMobSource;
import app.ads.listener.AdEventListener;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

/** Sets the ad layer up as an app does: both SDKs initialized, both sources, then a config. */
public abstract class AdTestBase {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();
    /** Records "oid event"; a field, since providers hold listeners weakly. */
    protected final AdEventListener recorder = new AdEventListener() {
        @Override
        public void onAdLoaded(String oid) {
            events.add(oid + " loaded");
        }

        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            events.add(oid + " loadError");
        }

        @Override
        public void onAdShowed(String oid) {
            events.add(oid + " showed");
        }

        @Override
        public void onAdFailedToShow(String oid, String errorMsg) {
            events.add(oid + " failedToShow");
        }

        @Override
        public void onRewardEarned(String oid) {
            events.add(oid + " reward");
        }

        @Override
        public void onAdClosed(String oid) {
            events.add(oid + " closed");
        }
    };

    @Before
    public void setUpAds() {
        Application app = RuntimeEnvironment.getApplication();
        MobileAds.initialize(app);
        // Called with no ids so no unit fails unless the running test names it.
        MobileAds.setFailingAdUnitIds();
        AppLovinSdk.getInstance(app).initializeSdk();
        AppLovinSdk.setFailingAdUnitIds();
        AdManager.instance.configureLogging(true, "AdTest");
        AdManager.instance.setSources(Arrays.asList(
                new AdMobSource(new AdMobNativeOptions(Collections.emptyMap())),
                new MaxAdapter(new NativeOptionsHolder(Collections.emptyMap()))));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDownAds() {
        // AdManager.instance outlives each test, so without clearing the config the next test
        // would start with these placements.
        AdManager.instance.setConfigs(null);
    }

    protected static AdId id(int format, String value, int priority, String source) {
        // The trailing 0 is the same for every id built here.
        return new AdId(format, value, priority, source, 0);
    }

    /** One level per list; count = cache limit; refill 1 = refill the placement after a show. */
    @SafeVarargs
    protected static AdPosition position(String oid, int count, int refill, List<AdId>... levels) {
        // The null and the trailing zeros are fixed. For example, position("inter", 2, 1, a, b)
        // gives two levels, a limit of two ads and refill on.
        return new AdPosition(oid, Arrays.asList(levels), null, count, refill, 0, 0L, 0);
    }

    protected static void configure(Map<String, String> shares, Map<String, List<String>> chains, AdPosition... positions) {
        AdManager.instance.setConfigs(new AdConfig(Arrays.asList(positions), shares, chains));
    }

    protected static void idle() {
        // Runs every task queued on the main looper, where the load and show callbacks arrive;
        // assertions made before it would see the state from before those callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<String> eventsOf(String oid) {
        List<String> out = new ArrayList<>();
        for (String event : events) {
            // Matching on the oid plus a space keeps "inter" from picking up "inter_share loaded".
            // The prefix is then cut, so "chain loaded" becomes "loaded".
            if (event.startsWith(oid + " ")) {
                out.add(event.substring(oid.length() + 1));
            }
        }
        return out;
    }
}
