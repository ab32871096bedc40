/*
 * Writes a bitmap to a file in the given format and quality through a buffered stream, closes the
 * stream in every case, recycles the bitmap only after a successful write when asked, and returns
 * false instead of throwing when compression or I/O fails.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaver {

    public static final boolean saveBitmap(Bitmap bitmap, File file,
        Bitmap.CompressFormat format, int quality, boolean recycle) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(format, "format");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos, 8192);
            // Keeps the error from the body so that closeFinally can still close the stream and
            // attach any close failure to that error instead of hiding it.
            Throwable pending = null;
            try {
                if (!bitmap.compress(format, quality, bos)) {
                    return false;
                }
                bos.flush();
                if (recycle) {
                    bitmap.recycle();
                }
                return true;
            } catch (Throwable error) {
                pending = error;
                throw error;
            } finally {
                CloseableKt.closeFinally(bos, pending);
            }
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                System.gc();
            }
            return false;
        }
    }
}
