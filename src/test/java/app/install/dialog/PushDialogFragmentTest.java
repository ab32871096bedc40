/*
 * Checks the push dialog built from a JSON payload. It must show the pushed app's name, open a
 * market link with a fixed referrer when the CTA is tapped, and when closed open HomeActivity on
 * its more-apps page and finish the host.
 */
package app.install.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: App is not part of this test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDialogFragmentTest {

    @Test
    public void showsThePushedAppOpensItsStorePageAndClosesToMoreApps() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The payload carries the pushed app's id, title, package, name, image URLs and referrer.
        // The test checks only the name and package, and the market referrer it expects differs
        // from "push_ref".
        String data = "{\"smart_cross_id\":12,\"title\":\"Try it\",\"pkgname\":\"com.example.pushed\",\"app_name\":\"Pushed App\","
                + "\"icon\":\"http://127.0.0.1:9/icon.png\",\"impression_screenshot_url\":\"http://127.0.0.1:9/shot.png\",\"referrer\":\"push_ref\"}";

        // The last argument is the fragment tag the dialog is found under below.
        PushDialogFragment.launcher.show(activity.getSupportFragmentManager(), data, "push");
        shadowOf(Looper.getMainLooper()).idle();
        PushDialogFragment dialog = (PushDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("push");
        assertEquals("Pushed App", ((TextView) dialog.requireView().findViewById(R.id.nameTV)).getText().toString());

        // No keyboard uses the theme here, so the fixed "not installed" referrer goes out.
        Application app = RuntimeEnvironment.getApplication();
        dialog.requireView().findViewById(R.id.ctaIV).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.pushed&referrer=keyboard_not_install_push", store.getDataString());

        // Closing starts the home screen with the flag to open more apps, and it finishes the
        // hosting activity.
        dialog.requireView().findViewById(R.id.closeIV).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("to_more_apps", false));
        assertTrue(activity.isFinishing());
    }
}
