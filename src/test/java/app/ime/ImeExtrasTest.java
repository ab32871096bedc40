/*
 * Checks the "installed" parameter that ImeExtras.installedExtras reports for the current
 * keyboard. With no keyboard known it must be "not"; once a listed keyboard is installed and set
 * as the default input method it must be "other".
 */
package app.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.kikatech.theme.core.config.model.KeyboardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.keyboard.theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImeExtrasTest {

    private static final String KBD = "com.example.kbd.ime";

    @Test
    public void installedExtrasNameTheStateOfTheKeyboard() {
        Application app = RuntimeEnvironment.getApplication();
        // ThemeManager is set up before the first query, and later updateMatchedKeyboards calls
        // change the matched list it holds.
        ThemeManager.getInstance().init(app);
        assertEquals(Collections.singletonMap("installed", "not"), ImeExtras.installedExtras(app).getParams());

        KeyboardInfo listed = new KeyboardInfo();
        listed.packageName = KBD;
        ThemeManager.getInstance().updateMatchedKeyboards(app, Collections.singletonList(listed));
        PackageInfo info = new PackageInfo();
        info.packageName = KBD;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The default input method is stored as "package/class", so KBD plus "/.Ime" names the
        // listed keyboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, KBD + "/.Ime");
        // The known keyboards' names are scrubbed, so a supported keyboard is reported as "other".
        assertEquals(Collections.singletonMap("installed", "other"), ImeExtras.installedExtras(app).getParams());
    }
}
