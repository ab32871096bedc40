package com.bralerix.ui.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these tests need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockUtilsTest {

    @Test
    public void unlockIsStoredForItsTargetOnly() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UnlockUtils.refreshUnlockStates(activity);
        assertFalse(UnlockUtils.isTgUnlocked(activity));

        UnlockUtils.unlockTg(activity);
        assertTrue(UnlockUtils.isTgUnlocked(activity));

        // Read back from storage, as the more-keyboards page does on resume.
        UnlockUtils.refreshUnlockStates(activity);
        assertTrue(UnlockUtils.isTgUnlocked(activity));
        assertFalse(UnlockUtils.isWaUnlocked(activity));
        assertFalse(UnlockUtils.isInsUnlocked(activity));
        assertFalse(UnlockUtils.isFbUnlocked(activity));
        assertFalse(UnlockUtils.isTtUnlocked(activity));
    }
}
