/*
 * Checks the store links that two install dialogs open, with the base class's AdMob source serving
 * the banner. For SimilarThemesDialog it also checks that a loaded banner appears in the dialog,
 * that a CTA click dismisses the dialog and empties the banner, and how a blank referrer suffix is
 * handled. For InstallDialogFragment it checks the full referrer it builds.
 */
package app.install.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.ads.AdTestBase;

// A plain Application: App is not part of this test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallDialogsTest extends AdTestBase {

    @Test
    public void similarThemesCtaCarriesTheReferSuffixAndTheBannerIsDestroyedWithTheView() {
        // One banner placement is configured so the dialog has an ad to put in its layout.
        configure(null, null, position("native_banner", 1, 0, Arrays.asList(id(6, "i-banner", 1, "AdMob"))));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        app.ads2.NativeBannerAd.INSTANCE.load(host);
        idle();

        // The dialog is then looked up under the tag "install", and its last argument, "redeem",
        // shows up as the "_redeem" suffix on utm_source.
        SimilarThemesDialog.Companion.show(fm, "com.example.t", "T", "desc", null, null, "redeem_pop", "redeem");
        idle();
        SimilarThemesDialog dialog = (SimilarThemesDialog) fm.findFragmentByTag("install");
        // The adLayout's first child is the AdView, and its single child is the loaded banner
        // content.
        AdView banner = (AdView) ((ViewGroup) dialog.requireView().findViewById(R.id.adLayout)).getChildAt(0);
        assertEquals(1, banner.getChildCount());

        Application app = RuntimeEnvironment.getApplication();
        dialog.requireView().findViewById(R.id.ctaIV).performClick();
        // The referrer is URL-encoded inside the store link, with %3D for '=' and %26 for '&';
        // utm_content carries the test application's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.t&referrer=utm_source%3Dtheme_recommend_redeem"
                + "%26utm_medium%3Dmore%26utm_content%3D" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        idle();
        // The CTA click both opens the store and dismisses the dialog, and destroying the view
        // empties the banner.
        assertFalse(dialog.isAdded());
        assertEquals(0, banner.getChildCount());
        // A blank suffix is no suffix.
        assertEquals("https://play.google.com/store/apps/details?id=p&referrer=utm_source%3Dtheme_recommend%26utm_medium%3Dmore%26utm_content%3D"
                + app.getPackageName(), SimilarThemesDialog.Starter.buildStoreUrl(SimilarThemesDialog.Companion, app, "p", " "));
    }

    @Test
    public void installDialogCtaOpensTheStoreWithTheAppNameInTheReferrer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No ad config is installed for this dialog, so only the store link is checked.
        InstallDialogFragment.launcher.show(host.getSupportFragmentManager(), "com.example.kb", "Keyboard", "desc", null, null, "detail");
        idle();
        InstallDialogFragment dialog = (InstallDialogFragment) host.getSupportFragmentManager().findFragmentByTag("install");

        Application app = RuntimeEnvironment.getApplication();
        dialog.requireView().findViewById(R.id.ctaIV).performClick();
        // Form encoding turns the space in "Keyboard Theme" into '+'. utm_term is empty, and the
        // referrer ends with an encoded '&'.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.kb&referrer=utm_source%3Demojitheme"
                        + "%26utm_medium%3DKeyboard+Theme%26utm_campaign%3Dtheme%26utm_term%3D%26utm_content%3D" + app.getPackageName() + "%26",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
