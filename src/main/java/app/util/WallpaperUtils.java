/*
 * Exports the app's wallpaper image as a JPEG under external app storage and applies an image file
 * as the device wallpaper. exportWallpaper takes a drawable named "wallpaper" from the app's
 * package, falling back to the bundled keyboard background, decodes it and saves it through
 * BitmapSaver. Failures inside either method come back as null or false rather than as exceptions.
 */
package app.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ikeyboard.theme.blue.butterfly.R;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.internal.Intrinsics;

/*
Wallpaper Handler
 */
public final class WallpaperUtils {


    private static final int findWallpaperResId(Resources res, String pkgName) {
        try {
            // getIdentifier returns 0 when no such resource exists, which is why 0 leads to the
            // fallback.
            int id = res.getIdentifier("wallpaper", "drawable", pkgName);
            if (id != 0) {
                return id;
            }
        } catch (Exception unused) {
        }
        return R.drawable.keyboard_background;
    }

    public static final File exportWallpaper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File wallpaperPath;
        try {

            File outFolder = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, leaving nowhere
            // to write.
            if (outFolder == null) {
                return null;
            }
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            Bitmap bitmap = BitmapFactory
                .decodeResource(resources, findWallpaperResId(resources, packageName));

            // Every call writes to the same file name, so a new export replaces the previous one.
            wallpaperPath = new File(outFolder, "wallpaper.jpg");

            // decodeResource returns null for undecodable data; this check then throws, and the
            // catch turns that into a null result.
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            // Saved as JPEG at quality 100, and the bitmap is not recycled.
            if (BitmapSaver.saveBitmap(bitmap, wallpaperPath, Bitmap.CompressFormat.JPEG, 100, false)) {
                return wallpaperPath;
            }
            return null;
        } catch (Exception e) {
            return null;
        }


    }

    public static final boolean setWallpaper(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
            // From Android N onward the lock and home screens are set separately, each from its
            // own stream, because setStream consumes the input it reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (FileInputStream lock = new FileInputStream(file);
                     FileInputStream home = new FileInputStream(file)) {
                    wallpaperManager.setStream(lock, null, true, WallpaperManager.FLAG_LOCK);
                    wallpaperManager.setStream(home, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            } else {
                try (FileInputStream in = new FileInputStream(file)) {
                    wallpaperManager.setStream(in);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
