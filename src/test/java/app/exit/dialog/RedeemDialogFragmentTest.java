/*
 * Runs the redeem dialog against the app's own Application with a live native ad and a local theme
 * server. It waits for the theme list to fill, checks that one ad row sits between the themes
 * across the full grid width, then walks the back key to the exit dialog. Its "no" button keeps
 * the host open and its "ok" button finishes it. The server is started before each test and
 * stopped after.
 */
package app.exit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads2.NativeAd;
import app.plugin.core.request.server.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemDialogFragmentTest {

    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app's own ad set-up (App runs AdInitializer) serves the "native" placement.
        NativeAd.INSTANCE.load(host);
        idle();
        ThemeServer.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        ThemeServer.stop();
    }

    @Test
    public void listsThemesWithAFullWidthAdRowAndBackLeadsToTheExitDialog() throws Exception {
        FragmentManager fm = host.getSupportFragmentManager();
        new RedeemDialogFragment().showDialog(fm, "redeem");
        idle();
        RedeemDialogFragment redeem = (RedeemDialogFragment) fm.findFragmentByTag("redeem");
        RecyclerView list = redeem.requireView().findViewById(R.id.appsRV);
        // Themes arrive from the server, so this polls for up to 10 seconds of real time. idleFor
        // runs main-looper tasks for 20 ms of shadow time, and the real sleep gives other threads
        // time to deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        // Four themes from the server, the ad after the first two, spanning the whole row.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(R.layout.native_ad_item, list.getAdapter().getItemViewType(2));
        assertEquals(R.layout.exit_app_apps_item, list.getAdapter().getItemViewType(3));
        // The ad row at adapter position 2 spans 2, which the existing comment reads as the whole
        // row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
        ViewGroup adRow = (ViewGroup) list.getChildAt(2);
        TextView adTitle = adRow.findViewById(R.id.ad_title);
        // The native ad placement loaded in setUp shows its title in the row.
        assertTrue(adTitle.getText().toString().contains("admob-native"));
        assertEquals(View.GONE, redeem.requireView().findViewById(R.id.loadingPB).getVisibility());

        // Only the key-down event is dispatched, and that is enough for the dialog to handle back:
        // redeem is removed and the exit dialog is added under the tag "exit".
        redeem.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(redeem.isAdded());
        ExitDialogFragment exit = (ExitDialogFragment) fm.findFragmentByTag("exit");
        exit.requireView().findViewById(R.id.noTV).performClick();
        idle();
        // "no" dismisses the exit dialog without finishing the host.
        assertFalse(host.isFinishing());
        assertFalse(exit.isAdded());

        // A new exit dialog is shown under the same tag because the previous one was dismissed.
        new ExitDialogFragment().showDialog(fm, "exit");
        idle();
        ((ExitDialogFragment) fm.findFragmentByTag("exit")).requireView().findViewById(R.id.okTV).performClick();
        assertTrue(host.isFinishing());
    }
}
