/*
 * Checks that the apply button on the home screen's first page, a KeyboardPageFragment, opens the
 * detail screen with its "tab" extra set to 5.
 */
package com.bralerix.ui.home.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPageFragmentTest {

    @Test
    public void applyOpensDetailForAllApps() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Once setup has run, the keyboard page is the first fragment the home screen holds, so
        // index 0 finds it.
        KeyboardPageFragment page = (KeyboardPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        page.requireView().findViewById(R.id.applyV).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail this check instead of matching by chance.
        assertEquals(5, next.getIntExtra("tab", -1));
    }
}
