/*
 * Tests DetailActivity's apply button, rippleTV, for the values 4 and 5 passed as the "tab" extra.
 * With 4, a supported default keyboard and the unlock done, a click sends the theme broadcast to
 * the keyboard and starts CheckOutActivity for a result. Built from that intent, CheckOutActivity
 * broadcasts again without a toast and finishes with RESULT_OK. With 5 and no keyboard set up, a
 * click shows the install dialog and starts nothing.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.kikatech.theme.core.config.model.KeyboardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import app.install.dialog.InstallDialogFragment;
import app.keyboard.theme.ThemeManager;

import com.bralerix.plugin.activity.CheckOutActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Used both as the installed keyboard's package and as the action that themeBroadcast filters
     * broadcasts on.
     */
    private static final String KBD = "com.example.kbd.main";

    private static DetailActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("tab", tab);
        // setup() runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Keyboard state 4: the default keyboard is one the theme supports, in a new enough version. */
    private static void useSupportedKeyboard(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = KBD;
        info.setLongVersionCode(100);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = KBD;
        shadowOf(app.getPackageManager()).installPackage(info);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, KBD + "/.Ime");
        KeyboardInfo listed = new KeyboardInfo();
        listed.packageName = KBD;
        listed.versionCode = 100;
        // Lists the same package and version in ThemeManager's matched keyboards, so the installed
        // keyboard and the list agree.
        ThemeManager.getInstance().updateMatchedKeyboards(app, Collections.singletonList(listed));
    }

    private static Intent themeBroadcast(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // reduce((a, b) -> b) keeps the last match: after two broadcasts with action KBD, the
        // second one is returned; with none, null.
        return sent.stream().filter(i -> KBD.equals(i.getAction())).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void stateFourBroadcastsTheThemeAndOpensCheckOut() {
        Application app = RuntimeEnvironment.getApplication();
        useSupportedKeyboard(app);
        // Done before the activity is built; the next check expects the unlock layout to be
        // hidden.
        UnlockUtils.unlockTg(app);
        DetailActivity activity = open(4);
        assertEquals(View.GONE, activity.findViewById(R.id.unlockLayout).getVisibility());

        activity.findViewById(R.id.rippleTV).performClick();
        Intent applied = themeBroadcast(app);
        assertTrue(applied.getBooleanExtra("show_toast", false));
        assertTrue(applied.getBooleanExtra("tg_specific_theme", false));
        // The default true means an absent extra would fail, so this proves the extra is present
        // and false.
        assertFalse(applied.getBooleanExtra("wa_specific_theme", true));

        ShadowActivity.IntentForResult checkOut = shadowOf(activity).getNextStartedActivityForResult();
        // The checkout screen must be started with request code 102.
        assertEquals(102, checkOut.requestCode);
        assertEquals(CheckOutActivity.class.getName(), checkOut.intent.getComponent().getClassName());
        assertTrue(checkOut.intent.getBooleanExtra("tg_specific_theme", false));

        // Clears earlier broadcasts so themeBroadcast below can only find the one CheckOutActivity
        // sends.
        shadowOf(app).clearBroadcastIntents();
        CheckOutActivity checkOutActivity = Robolectric.buildActivity(CheckOutActivity.class, checkOut.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(checkOutActivity).getResultCode());
        assertTrue(checkOutActivity.isFinishing());
        // CheckOutActivity's own broadcast turns the toast off and keeps the tg_specific_theme
        // flag from the intent it was given.
        assertFalse(themeBroadcast(app).getBooleanExtra("show_toast", true));
        assertTrue(themeBroadcast(app).getBooleanExtra("tg_specific_theme", false));
    }

    @Test
    public void noKeyboardOffersTheInstallDialog() {
        // No keyboard is installed or listed in this test.
        DetailActivity activity = open(5);
        activity.findViewById(R.id.rippleTV).performClick();
        // Lets pending main-looper work, such as a fragment transaction, run before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("install") instanceof InstallDialogFragment);
        // Null means no activity was started for a result, so the click took only the
        // install-dialog path.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
