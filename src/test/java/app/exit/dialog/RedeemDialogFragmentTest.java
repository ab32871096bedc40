package app.exit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import ads.mediation.max.MaxAdapter;
import ads.mediation.max.NativeOptionsHolder;
import app.ads.AdManager;
import app.ads.AdTestBase;
import app.ads.admob.AdMobNativeOptions;
import app.ads.admob.AdMobSource;
import app.ads.nativead.NativeAdBinding;
import app.ads.nativead.NativeAdOptions2;
import app.ads2.NativeAd2;
import app.plugin.core.request.server.ThemeServer;
import app.ui.binding.NativeAdWithoutMediaBinding;

// A plain Application: App is not part of this test. The "native" placement is set up here as
// AdTestBase does, until the app's own ad set-up is joined.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedeemDialogFragmentTest extends AdTestBase {

    /** Native ads in the native_ad_without_media layout. */
    static final class SmallNativeOptions implements NativeAdOptions2 {
        public int getLayoutRes() { return 1; }
        public ImageView.ScaleType getScaleType() { return ImageView.ScaleType.CENTER_CROP; }
        public boolean isCustomizable() { return false; }
        public int getAdChoicesPlacement() { return 0; }
        public boolean shouldStartMuted() { return false; }
        public boolean isStyleVariant() { return false; }

        public NativeAdBinding createBinding(ViewGroup root) {
            NativeAdWithoutMediaBinding b = NativeAdWithoutMediaBinding.inflate(LayoutInflater.from(root.getContext()), root, false);
            return new NativeAdBinding() {
                public NativeAdView getAdView() { return b.adView; }
                public MediaView getMediaView() { return null; }
                public TextView getAdvertiserView() { return null; }
                public TextView getHeadlineView() { return b.title; }
                public TextView getBodyView() { return b.body; }
                public TextView getCallToActionView() { return b.cta; }
                public ImageView getIconView() { return b.icon; }
                public TextView getPriceView() { return null; }
                public TextView getStoreView() { return null; }
                public RatingBar getStarRatingView() { return null; }
                public View getRootView() { return b.getRoot(); }
            };
        }
    }

    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        AdManager.instance.setSources(Arrays.asList(
                new AdMobSource(new AdMobNativeOptions(Collections.singletonMap("native", new SmallNativeOptions()))),
                new MaxAdapter(new NativeOptionsHolder(Collections.emptyMap()))));
        configure(null, null, position("native", 1, 0, Arrays.asList(id(4, "r-native", 1, "AdMob"))));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NativeAd2.INSTANCE.load(host);
        idle();
        ThemeServer.start();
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
        long end = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        // Four themes from the server, the ad after the first two, spanning the whole row.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(R.layout.native_ad_item, list.getAdapter().getItemViewType(2));
        assertEquals(R.layout.exit_app_apps_item, list.getAdapter().getItemViewType(3));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
        ViewGroup adRow = (ViewGroup) list.getChildAt(2);
        assertTrue(adRow.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, redeem.requireView().findViewById(R.id.loadingPB).getVisibility());

        redeem.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(redeem.isAdded());
        ExitDialogFragment exit = (ExitDialogFragment) fm.findFragmentByTag("exit");
        exit.requireView().findViewById(R.id.noTV).performClick();
        idle();
        assertFalse(host.isFinishing());
        assertFalse(exit.isAdded());

        new ExitDialogFragment().showDialog(fm, "exit");
        idle();
        ((ExitDialogFragment) fm.findFragmentByTag("exit")).requireView().findViewById(R.id.okTV).performClick();
        assertTrue(host.isFinishing());
    }
}
