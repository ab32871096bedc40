package app.plugin.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;
import com.kikatech.theme.core.config.model.DownloadList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.plugin.core.network.http.RequestClient.ResponseCallback;
import app.plugin.core.request.server.ThemeServer;
import retrofit2.Response;

// A plain Application: these tests need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeRequestsTest {

    /** Records the body, and whether the callback ran on the main thread. */
    static final class Recorder<T> extends ResponseCallback<T> {
        final AtomicReference<T> body = new AtomicReference<>();
        final AtomicBoolean called = new AtomicBoolean();
        boolean onMain;

        @Override
        public void onSuccess(Response<T> response, T data) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            body.set(data);
            called.set(true);
        }

        /** Runs the main looper until the callback has run or the time is up. */
        Recorder<T> await(long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (!called.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @After
    public void stopServer() {
        ThemeServer.stop();
    }

    private static List<Theme> themes(ThemeRequests list) throws InterruptedException {
        Recorder<ResultData<ThemeListData>> callback = new Recorder<>();
        ThemeRequests.request(list, callback);
        callback.await(10_000);
        assertTrue("callback ran", callback.called.get());
        assertTrue("on the main thread", callback.onMain);
        return callback.body.get().getData().getThemes();
    }

    @Test
    public void fetchesEachThemeList() throws Exception {
        String base = ThemeServer.start();

        List<Theme> recommended = themes(ThemeRequests.instance);
        assertEquals(4, recommended.size());
        Theme first = recommended.get(0);
        assertEquals("Neon Galaxy", first.getName());
        assertEquals("com.example.keyboardtheme.neongalaxy", first.getPackageName());
        assertEquals(base + "images/neon_galaxy.png", first.getThumbUrl());
        assertEquals(base + "images/neon_galaxy_icon.png", first.getIcon());

        assertEquals("Purple Night", themes(ThemeRequests.CUSTOMIZE).get(0).getName());
        assertEquals("Ocean Wave", themes(ThemeRequests.FEATURED).get(0).getName());
    }

    @Test
    public void fetchesTheDownloadList() throws Exception {
        ThemeServer.start();
        Recorder<ResultData<DownloadList>> callback = new Recorder<>();

        ThemeRequests.request(callback);
        callback.await(10_000);

        assertTrue(callback.onMain);
        DownloadList list = callback.body.get().getData();
        assertNotNull(list);
        assertEquals(3, list.downloadList.size());
        assertEquals("com.android.inputmethod.latin", list.downloadList.get(0).packageName);
        assertEquals(2000, list.downloadList.get(2).versionCode);
    }

    @Test
    public void noServerMeansNoCallback() throws Exception {
        // No setting: nothing is sent.
        Recorder<ResultData<ThemeListData>> unset = new Recorder<>();
        ThemeRequests.request(ThemeRequests.FEATURED, unset);
        assertFalse(unset.await(200).called.get());

        // A server that is gone: the connection fails and the callback is not called.
        String base = ThemeServer.start();
        ThemeServer.stop();
        System.setProperty(ThemeServer.SERVER_URL, base);
        Recorder<ResultData<ThemeListData>> gone = new Recorder<>();
        ThemeRequests.request(ThemeRequests.FEATURED, gone);
        assertFalse(gone.await(1_000).called.get());
        System.clearProperty(ThemeServer.SERVER_URL);
    }
}
