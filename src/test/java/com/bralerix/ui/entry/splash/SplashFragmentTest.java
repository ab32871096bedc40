/*
 * Drives SplashActivity by advancing Robolectric's main-looper clock with idleFor. The progress
 * bar and its percent label move forward, and after the wait the splash starts GuideActivity and
 * finishes. When a "data" extra is present, it starts PushActivity instead and passes that extra
 * on. With no network it shows a toast and moves on after about three seconds.
 */
package com.bralerix.ui.entry.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;
import com.ikeyboard.theme.blue.butterfly.R;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    // Not made visible: the first frames of the endless splash animations would move the clock on.
    private static SplashActivity start(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).create().start().resume().get();
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void progressAdvancesThenGuideOpens() {
        SplashActivity activity = start(new Intent());
        idle(300);
        int progress = ((ProgressBar) activity.findViewById(R.id.loadingPB)).getProgress();
        assertTrue(progress > 0);
        // The label must be the bar's value followed by "%": a progress of 12 shows "12%".
        assertEquals(progress + "%", ((TextView) activity.findViewById(R.id.progressTV)).getText().toString());

        // By 8300 ms in total, the next activity must have been started.
        idle(8000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushDataOpensPush() {
        SplashActivity activity = start(new Intent().putExtra("data", "{\"pkgname\":\"com.example.app\"}"));
        idle(8000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
        // The JSON string passes through unchanged as the "data" extra.
        assertEquals("{\"pkgname\":\"com.example.app\"}", next.getStringExtra("data"));
    }

    @Test
    public void offlineShowsToastAndTimesOutAfterThreeSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline before the activity is built.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity activity = start(new Intent());
        // The toast appears during create and resume, before any idling.
        assertEquals(app.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast());

        // At 2900 ms nothing has started yet; 200 more, 3100 ms in total, crosses the three-second
        // mark and GuideActivity starts.
        idle(2900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(200);
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
