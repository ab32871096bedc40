package app.plugin.core.request;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import app.plugin.core.network.http.RequestClient.ResponseCallback;
import app.plugin.core.request.server.ThemeServer;
import retrofit2.Response;

// A plain Application: these tests need none of the app's start-up. The theme lists themselves are
// fetched by the more-apps, redeem and app start-up tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeRequestsTest {

    /** Records whether the callback ran. */
    static final class Recorder<T> extends ResponseCallback<T> {
        /**
         * await reads this between looper turns, and the atomic makes a write from any thread
         * visible.
         */
        final AtomicBoolean called = new AtomicBoolean();

        @Override
        public void onSuccess(Response<T> response, T data) {
            called.set(true);
        }

        /** Runs the main looper until the callback has run or the time is up. */
        Recorder<T> await(long millis) throws InterruptedException {
            // This uses a wall-clock deadline and sleeps 10 ms between idles, since a network
            // reply arrives from real threads, not from looper time.
            long end = System.currentTimeMillis() + millis;
            while (!called.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Returns this so a call can chain straight to .called.
            return this;
        }
    }

    @After
    public void stopServer() {
        // Stopped after every test so a server started in one test does not carry into the next.
        ThemeServer.stop();
    }

    @Test
    public void noServerMeansNoCallback() throws Exception {
        // No setting: nothing is sent.
        Recorder<ResultData<ThemeListData>> unset = new Recorder<>();
        // SERVER_URL is unset, so 200 ms is only how long to wait for a callback that must not
        // come.
        ThemeRequests.request(ThemeRequests.FEATURED, unset);
        assertFalse(unset.await(200).called.get());

        // A server that is gone: the connection fails and the callback is not called.
        String base = ThemeServer.start();
        ThemeServer.stop();
        // The URL is read from a system property, so it must be set before the request.
        System.setProperty(ThemeServer.SERVER_URL, base);
        Recorder<ResultData<ThemeListData>> gone = new Recorder<>();
        ThemeRequests.request(ThemeRequests.FEATURED, gone);
        // Only onSuccess is overridden, so a failed connection leaves called false. One second
        // gives the failure time to arrive.
        assertFalse(gone.await(1_000).called.get());
        System.clearProperty(ThemeServer.SERVER_URL);
    }
}
