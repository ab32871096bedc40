/*
 * Checks two things about the guide screen under Robolectric. Its continue button starts the home
 * screen and finishes the guide. Creating the guide also uses up the splash ad that an earlier
 * load left in the shared SplashAd singleton.
 */
package com.bralerix.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.SplashAd;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void continueOpensHome() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the next started
        // activity shows where the click leads.
        activity.findViewById(R.id.continueTV).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheAdThatTheSplashPreloaded() {
        // The load needs an activity, and any plain one will do, because the result is held by the
        // singleton and not by that activity.
        SplashAd.INSTANCE.load(Robolectric.buildActivity(Activity.class).setup().get());
        // The load result is delivered on the main looper, so idling it is needed before isLoaded
        // can report true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashAd.INSTANCE.isLoaded());
        Robolectric.buildActivity(GuideActivity.class).setup();
        // isLoaded turning false shows that the guide screen's setup used the preloaded ad and
        // left none loaded.
        assertFalse(SplashAd.INSTANCE.isLoaded());
    }
}
