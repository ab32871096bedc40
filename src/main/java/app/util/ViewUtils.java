/*
 * Changes a laid-out view's content height by heightOffset and scales its width by the same ratio,
 * keeping the padding unchanged; it reads getWidth and getHeight, which are zero before layout.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {

    public static final void resizeToAspect(View view, int heightOffset) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int heightAdj = height + heightOffset;
        // Example: content of 200 by 100 with an offset of 50 becomes 300 by 150; the integer
        // division rounds down.
        int widthAdj = (width * heightAdj) / height;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = widthAdj + view.getPaddingLeft() + view.getPaddingRight();
        params.height = heightAdj + view.getPaddingTop() + view.getPaddingBottom();
        view.setLayoutParams(params);
    }

}
