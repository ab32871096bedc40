/*
 * Checks the three ways of handing a theme to a keyboard: starting its launcher activity, starting
 * its setup wizard, and sending it a broadcast. Each must address the keyboard package and carry
 * the theme's name and package along with the flag extras set by its boolean arguments. It also
 * checks two negative or contrasting cases: the launcher path starts nothing when the keyboard has
 * no launcher, and only the non-silent broadcast asks for a toast.
 */
package app.keyboard.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.keyboard.apply.activity.LaunchActivityApply;
import app.keyboard.apply.activity.SetupWizardApply;
import app.keyboard.apply.broadcast.BroadcastApply;
import app.keyboard.theme.ThemeResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplyActionTest {

    private static final String KBD = "com.example.kbd.apply";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every hand-off must name the theme through its string resource and this app's package;
     * ThemeResources must point at the same resource.
     */
    private void assertThemeExtras(Intent intent) {
        assertEquals(R.string.theme_name, ThemeResources.themeNameResId);
        assertEquals(app.getString(R.string.theme_name), intent.getStringExtra("themename"));
        assertEquals(app.getPackageName(), intent.getStringExtra("themepackname"));
    }

    @Test
    public void launchActivityApplyStartsKeyboardLauncherOnItsOwnTask() {
        // Registering an activity with a MAIN/LAUNCHER filter gives the package manager a launcher
        // to resolve for KBD.
        ComponentName launcher = new ComponentName(KBD, KBD + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // For these flag values, the expected extras below are fromtheme and wa_specific_theme
        // true and tg_specific_theme false.
        new LaunchActivityApply().apply(app, KBD, true, false, true, true, true);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Only the two required flags are masked out, so extra flags on the intent still pass.
        assertEquals(flags, started.getFlags() & flags);
        assertTrue(started.getBooleanExtra("fromtheme", false));
        assertTrue(started.getBooleanExtra("wa_specific_theme", false));
        assertTrue(!started.getBooleanExtra("tg_specific_theme", true));
        assertThemeExtras(started);
    }

    @Test
    public void launchActivityApplyWithoutLauncherStartsNothing() {
        // No launcher is registered here, so nothing may be started.
        new LaunchActivityApply().apply(app, KBD, false, false, false, false, false);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void setupWizardApplyStartsTheKeyboardsSetupWizard() {
        // No wizard activity is registered, yet the intent is still expected to be sent by action
        // and package.
        new SetupWizardApply().apply(app, KBD, false, false, false, false, false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.kikatech.keyboard.kika.action.SETUP_WIZARD", started.getAction());
        assertEquals(KBD, started.getPackage());
        assertTrue(started.hasCategory(Intent.CATEGORY_DEFAULT));
        // Unlike the launcher case, the flags must match exactly.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertTrue(started.getBooleanExtra("fromtheme", false));
        assertThemeExtras(started);
    }

    @Test
    public void broadcastApplySendsThemeToKeyboardWithToastOnlyWhenNotSilent() {
        // Both calls use the same flags, so the two broadcasts differ only in show_toast.
        new BroadcastApply().apply(app, KBD, false, true, false, true, false);
        new BroadcastApply().applySilently(app, KBD, false, true, false, true, false);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        // The broadcast's action is the keyboard's package name, not a fixed action.
        for (Intent intent : sent) {
            assertEquals(KBD, intent.getAction());
            assertTrue(intent.getBooleanExtra("tg_specific_theme", false));
            assertTrue(intent.getBooleanExtra("tt_specific_theme", false));
            assertTrue(!intent.getBooleanExtra("fb_specific_theme", true));
            assertThemeExtras(intent);
        }
        // Broadcasts are recorded in send order, so index 0 is apply and index 1 is applySilently.
        assertTrue(sent.get(0).getBooleanExtra("show_toast", false));
        assertTrue(!sent.get(1).getBooleanExtra("show_toast", true));
    }
}
