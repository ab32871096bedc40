/*
 * Checks that WallpaperUtils.exportWallpaper writes wallpaper.jpg into the app's external files
 * directory as a 72 by 48 image. It also checks that setWallpaper, given that file, returns true
 * and sets a bitmap for both the home and the lock screen in Robolectric's WallpaperManager
 * shadow.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallpaperUtilsTest {

    @Test
    public void exportsWallpaperDrawableAndSetsItOnHomeAndLockScreen() {
        Application app = RuntimeEnvironment.getApplication();

        File file = WallpaperUtils.exportWallpaper(app);

        assertEquals(new File(app.getExternalFilesDir(null), "wallpaper.jpg"), file);
        // decodeFile returns null when the file is not a decodable image, which would make the
        // size checks below throw.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(72, saved.getWidth());
        assertEquals(48, saved.getHeight());

        assertTrue(WallpaperUtils.setWallpaper(app, file));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // The shadow keeps one bitmap per flag, so both being non-null means both FLAG_SYSTEM and
        // FLAG_LOCK were targeted.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
