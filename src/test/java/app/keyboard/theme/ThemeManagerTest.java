/*
 * Checks how ThemeManager.getState derives a numeric state, a package and a keyboard type. It uses
 * the listed keyboards with their minimum versions, the installed packages and their versions and
 * flags, the default and enabled input methods, and package added or removed broadcasts. Helpers
 * install packages, set the default input method and list one keyboard before each state is read.
 * ThemeManager is initialized before every test, and the process-wide InstalledPackages is cleaned
 * up after it. Keyboard match updates are checked for a local broadcast, and a default input
 * method that receives its own package as a broadcast action counts as a theme keyboard.
 */
package app.keyboard.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kikatech.theme.core.config.model.KeyboardInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.keyboard.theme.core.handler.KeyboardHandler;
import app.keyboard.theme.core.handler.KeyboardMatchHandler;
import app.keyboard.type.KeyboardType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeManagerTest {

    private static final String MAIN = "com.example.kbd.main";
    private static final String OTHER = "com.example.kbd.other";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ThemeManager is a singleton, so state set in one test, such as the matched keyboards, can
     * carry into later reads.
     */
    private final ThemeManager manager = ThemeManager.getInstance();

    @Before
    public void setUp() {
        manager.init(app);
    }

    @After
    public void tearDown() {
        // InstalledPackages is a process-wide singleton: drop what these tests put in it.
        InstalledPackages.getInstance().removePackage(MAIN);
        InstalledPackages.getInstance().removePackage(OTHER);
    }

    /**
     * Installing the same package again replaces its version and flags, which the tests use to
     * upgrade MAIN or mark it as a system app.
     */
    static void install(Context context, String pkg, long version, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(version);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Stored as "package/class", the same form the system uses for the default input method.
     */
    static void setDefaultIme(Context context, String pkg) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, pkg + "/.Ime");
    }

    /**
     * Replaces the matched list with one keyboard whose versionCode is the minimum version; an
     * installed version at or above it counts, as 100 against 100 shows below.
     */
    static void listKeyboard(Context context, String pkg, long minVersion) {
        KeyboardInfo info = new KeyboardInfo();
        info.packageName = pkg;
        info.versionCode = minVersion;
        ThemeManager.getInstance().updateMatchedKeyboards(context, Collections.singletonList(info));
    }

    /**
     * Each InputMethodInfo is built from the package, a class name of package plus ".Ime", the
     * package as label, and no settings activity.
     */
    private void enableImes(String... pkgs) {
        List<InputMethodInfo> list = new ArrayList<>();
        for (String pkg : pkgs) list.add(new InputMethodInfo(pkg, pkg + ".Ime", pkg, null));
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(list);
    }

    private void assertState(int state, String pkg, KeyboardType type) {
        StateHolder holder = manager.getState(app);
        // The holder's toString is the failure message, so a wrong state shows the whole holder.
        assertEquals(holder.toString(), state, holder.getState());
        assertEquals(pkg, holder.getPackageName());
        assertEquals(type, holder.getKeyboardType());
    }

    private void sendPackageBroadcast(String action, String pkg) {
        app.sendBroadcast(new Intent(action, Uri.fromParts("package", pkg, null)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statesFollowDefaultImeItsVersionAndInstalledKeyboards() {
        listKeyboard(app, MAIN, 100);
        // MAIN is listed but not installed, so the state is 1 and the package is empty.
        assertState(1, "", KeyboardType.MAIN_KEYBOARD);
        install(app, MAIN, 50, 0);
        install(app, OTHER, 1, 0);
        setDefaultIme(app, MAIN);
        // MAIN is the default input method but version 50 is below 100, which gives state 2.
        assertState(2, MAIN, KeyboardType.MAIN_KEYBOARD);
        install(app, MAIN, 100, 0);
        // Version 100 meets the minimum of 100, so the default MAIN reaches state 4.
        assertState(4, MAIN, KeyboardType.MAIN_KEYBOARD);
        setDefaultIme(app, OTHER);
        enableImes(OTHER, MAIN);
        // With OTHER as the default and MAIN only enabled, the state drops to 3 and still names
        // MAIN.
        assertState(3, MAIN, KeyboardType.MAIN_KEYBOARD);
    }

    @Test
    public void packageAddedAndRemovedReachInstalledPackagesAndState() {
        listKeyboard(app, MAIN, 100);
        install(app, OTHER, 1, 0);
        setDefaultIme(app, OTHER);
        install(app, MAIN, 120, 0);
        // MAIN is installed at 120 but is not the default, and state stays 1 until the broadcast
        // below.
        assertState(1, "", KeyboardType.MAIN_KEYBOARD);

        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, MAIN);
        // ACTION_PACKAGE_ADDED brings MAIN in, and 120 is at least 100 but MAIN is not the
        // default, which gives state 3.
        assertState(3, MAIN, KeyboardType.MAIN_KEYBOARD);

        shadowOf(app.getPackageManager()).deletePackage(MAIN);
        // The package is deleted before the broadcast, so when InstalledPackages handles
        // ACTION_PACKAGE_REMOVED the package manager no longer lists it.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, MAIN);
        for (PackageInfo info : InstalledPackages.getInstance().getPackages()) {
            assertTrue(!MAIN.equals(info.packageName));
        }
        assertState(1, "", KeyboardType.MAIN_KEYBOARD);
    }

    @Test
    public void updateMatchedKeyboardsFeedsMatchHandlerAndBroadcastsLocally() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.bralerix.action.KEYBOARD_MATCH_CHANGED"));

        listKeyboard(app, MAIN, 300);
        // LocalBroadcastManager.sendBroadcast delivers on the main looper, so the receiver sees
        // nothing until it idles.
        shadowOf(Looper.getMainLooper()).idle();

        KeyboardHandler handler = manager.findHandler(MAIN);
        assertTrue(handler instanceof KeyboardMatchHandler);
        // The match handler's priority for MAIN equals the listed versionCode, 300.
        assertEquals(300, handler.getPriority(MAIN));
        assertEquals(1, received.size());
    }

    @Test
    public void tooOldKeyboardThatIsNotDefaultIsTheStateOneFallback() {
        listKeyboard(app, MAIN, 100);
        install(app, MAIN, 99, 0);
        install(app, OTHER, 1, 0);
        setDefaultIme(app, OTHER);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, MAIN);
        // Version 99 is below 100 and MAIN is not the default. The state is 1 as in the
        // uninstalled case, but here it names MAIN instead of an empty package.
        assertState(1, MAIN, KeyboardType.MAIN_KEYBOARD);
    }

    @Test
    public void onlyPreinstalledKeyboardsWithSetupWizardArePreInstallKeyboards() {
        install(app, OTHER, 1, 0);
        setDefaultIme(app, OTHER);
        enableImes(OTHER, MAIN);
        // The same MAIN is installed first as a plain app and then with FLAG_SYSTEM, and each pass
        // expects the state at the same index in states.
        int[] flags = {0, ApplicationInfo.FLAG_SYSTEM};
        int[] states = {1, 3};
        for (int i = 0; i < flags.length; i++) {
            install(app, MAIN, 1, flags[i]);
            ComponentName wizard = new ComponentName(MAIN, MAIN + ".Setup");
            // addActivityIfNotPresent leaves the wizard registered once, even though the loop
            // registers it twice.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(wizard);
            IntentFilter filter = new IntentFilter("com.kikatech.keyboard.kika.action.SETUP_WIZARD");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(wizard, filter);
            StateHolder holder = manager.getState(app);
            assertEquals(states[i], holder.getState());
        }
        // After the system install, the final read must name MAIN as a PRE_INSTALL_KEYBOARD.
        assertState(3, MAIN, KeyboardType.PRE_INSTALL_KEYBOARD);
    }

    @Test
    public void defaultImeTakingThemeBroadcastIsThemeKeyboard() {
        install(app, OTHER, 1, 0);
        setDefaultIme(app, OTHER);
        ComponentName receiver = new ComponentName(OTHER, OTHER + ".ThemeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        // The receiver's filter uses OTHER's own package name as the action, the same action form
        // BroadcastApply sends. That makes the default input method a THEME_KEYBOARD in state 4.
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(OTHER));
        assertState(4, OTHER, KeyboardType.THEME_KEYBOARD);
    }
}
