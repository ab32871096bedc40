/*
 * Checks the more-apps page on its own inside a bare FragmentActivity. Its data comes from the
 * local ThemeServer, which answers over HTTP on loopback with JSON theme lists. The first test
 * waits for both lists to fill and opens the similar-themes dialog from a featured item. It then
 * follows the dialog's call-to-action to a store link whose referrer ends in the app's package
 * name. The second test shows that a view rebuilt after the server stops refills from the lists
 * already loaded. Each test starts the server, and stopServer shuts it after every test.
 */
package com.bralerix.ui.home.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.install.dialog.SimilarThemesDialog;
import app.plugin.core.request.server.ThemeServer;

// A plain Application: App is not part of this test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreAppsFragmentTest {

    @After
    public void stopServer() {
        // Stopping also clears the URL system property, so a later test that does not start the
        // server finds no address left over.
        ThemeServer.stop();
    }

    /** Runs the main looper (frames included) until the condition holds or 10 s have passed. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // await does not fail when time runs out; the assertions that follow it report the failure
        // instead.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling for 20 ms of looper time, rather than plain idle(), moves the clock so frames
            // and delayed posts run. The short real sleep gives the server's threads time to
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void listsBothThemeListsAndATapLeadsToTheStoreWithItsReferrer() throws Exception {
        ThemeServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreAppsFragment fragment = new MoreAppsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView customize = fragment.requireView().findViewById(R.id.customizedMoreRV);
        RecyclerView featured = fragment.requireView().findViewById(R.id.featuredThemesRV);

        // Waiting on child counts, and not only adapter counts, makes sure the items are laid out,
        // because the clicks below need views at positions 0 and 1.
        await(() -> customize.getChildCount() == 3 && featured.getChildCount() == 3);
        assertEquals(3, customize.getAdapter().getItemCount());
        assertEquals(3, featured.getAdapter().getItemCount());
        assertEquals("Purple Night", ((TextView) customize.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());

        // Featured "Neon Galaxy" opens the similar-themes dialog for that theme.
        featured.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The similar-themes dialog is added under the tag "install".
        SimilarThemesDialog dialog = (SimilarThemesDialog) activity.getSupportFragmentManager().findFragmentByTag("install");
        assertNotNull(dialog);
        assertEquals("Neon Galaxy", ((TextView) dialog.requireView().findViewById(R.id.nameTV)).getText().toString());

        dialog.requireView().findViewById(R.id.ctaIV).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The store intent is started from the application context, so it is read from the
        // application's shadow and not the activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The referrer is a single URL-encoded query value: %3D is "=" and %26 is "&". Decoded, it
        // reads utm_source=theme_recommend&utm_medium=more&utm_content= followed by the package
        // name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.keyboardtheme.neongalaxy"
                + "&referrer=utm_source%3Dtheme_recommend%26utm_medium%3Dmore%26utm_content%3D" + app.getPackageName(),
                intent.getDataString());
    }

    @Test
    public void aRebuiltViewRefillsFromTheLoadedListsWithoutTheServer() throws Exception {
        ThemeServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreAppsFragment fragment = new MoreAppsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> ((RecyclerView) fragment.requireView().findViewById(R.id.featuredThemesRV)).getAdapter().getItemCount() == 3
                && ((RecyclerView) fragment.requireView().findViewById(R.id.customizedMoreRV)).getAdapter().getItemCount() == 3);
        // The server stops before the rebuild, so any count of 3 afterwards cannot come from a new
        // request.
        ThemeServer.stop();

        // Detaching and then attaching destroys and recreates the fragment's view while keeping
        // the same fragment instance and its fields.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(3, ((RecyclerView) fragment.requireView().findViewById(R.id.customizedMoreRV)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) fragment.requireView().findViewById(R.id.featuredThemesRV)).getAdapter().getItemCount());
    }
}
