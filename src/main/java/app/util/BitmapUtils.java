/*
 * Turns a drawable into a bitmap of exactly the requested size: a bitmap-backed drawable has its
 * bitmap scaled, and any other drawable is drawn onto a new canvas of that size.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // A BitmapDrawable that has no bitmap falls through to the canvas path.
        if (bitmap != null) {
            return Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        Bitmap rendered = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(rendered);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return rendered;
    }
}
