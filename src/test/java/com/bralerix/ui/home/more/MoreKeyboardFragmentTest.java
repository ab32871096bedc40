/*
 * Follows the second home page's rewarded unlock from start to finish. While nothing is unlocked,
 * the unlock layout shows and apply is hidden. Two clicks first load and then show the shared
 * RewardedAd. The reward swaps the two views and stores the unlock so that UnlockUtils reports it.
 * Apply then opens the detail screen with tab 0.
 */
package com.bralerix.ui.home.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.RewardedAd;

import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.UnlockUtils;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class MoreKeyboardFragmentTest {

    @Test
    public void rewardUnlocksTargetForGoodThenApplyOpensDetail() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.keyboardMoreIV).performClick();
        // Fragment index 1 is the page that the keyboardMoreIV tab selects, and that click must
        // come first for it to exist.
        View page = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        View unlock = page.findViewById(R.id.unlockWALayout);
        View apply = page.findViewById(R.id.applyWATV);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertEquals(View.GONE, apply.getVisibility());

        // No ad yet: the first click loads it, the second shows it.
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardedAd.INSTANCE.isLoaded());
        unlock.performClick();
        // Showing the ad reports displayed, rewarded and hidden over several main-looper turns, so
        // idling runs them all before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, unlock.getVisibility());
        assertEquals(View.VISIBLE, apply.getVisibility());
        // The states are refreshed first so that isWaUnlocked answers from the state saved by the
        // reward.
        UnlockUtils.refreshUnlockStates(activity);
        assertTrue(UnlockUtils.isWaUnlocked(activity));

        apply.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // Tab 0 here differs from the 5 sent by the first page's apply, which tells the two paths
        // apart.
        assertEquals(0, next.getIntExtra("tab", -1));
    }
}
