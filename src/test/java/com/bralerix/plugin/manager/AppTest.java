/*
 * Tests the start-up of the manifest's App, which runs again before each test, while a local
 * ThemeServer stays up for the whole class. The first launch logs app_launch with the version and
 * stores it; after the worker clears the first-launch flag, a later report logs app_start instead.
 * Start-up also fetches a keyboard list, and once the listed keyboard is installed and default,
 * ThemeManager reaches state 4.
 */
package com.bralerix.plugin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.keyboard.theme.ThemeManager;
import app.plugin.core.request.server.ThemeServer;
import prefs.local.store.util.PrefUtils;

// The manifest's App runs its own set-up before each test.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Started once for the class so the server is already up when each test's App set-up sends its
     * requests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ThemeServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ThemeServer.stop();
    }

    /**
     * Matches only messages under the Analytics tag that start with the event name plus a space,
     * so "app_start" does not also match "app_started".
     */
    static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(event + " "));
    }

    @Test
    public void firstLaunchLogsAppLaunchTheNextAppStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getAppContext());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.startsWith("app_launch ") && l.msg.contains("app_version=24")));
        // The version logged at launch is also stored under last_version; the default 0 would fail
        // the check if nothing had been stored.
        assertEquals(24, PrefUtils.getInt(app, "last_version", 0));

        // The worker clears the first-launch flag.
        shadowOf(App.getWorkerHandler().getLooper()).idle();
        // Drops earlier logs so logged() sees only what reportAppLaunch writes next.
        ShadowLog.clear();
        app.reportAppLaunch();
        assertTrue(logged("app_start"));
        // app_launch must be absent now that the idled worker cleared the first-launch flag.
        assertTrue(!logged("app_launch"));
    }

    @Test
    public void downloadListFetchedAtFirstStartMatchesTheKeyboard() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Listed by the server with version 100.
        String pkg = "com.example.keyboard.classic";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(100);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // DEFAULT_INPUT_METHOD holds a component as package/class, so this makes pkg the default
        // keyboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, pkg + "/.Ime");

        // Polls for up to 5 s: idling runs anything posted to the main looper, and the sleep gives
        // the fetch on other threads time to finish.
        long end = System.currentTimeMillis() + 5000;
        while (ThemeManager.getInstance().getState(app).getState() != 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserted again after the loop so a timeout fails and shows the state that was actually
        // reached.
        assertEquals(4, ThemeManager.getInstance().getState(app).getState());
    }
}
