package app.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {

    /**
     * Grows the content height by heightOffset and scales the width to keep the ratio, padding
     * excluded.
     */
    public static final void resizeToAspect(View $this$resizeToAspect, int heightOffset) {
        Intrinsics.checkNotNullParameter($this$resizeToAspect, "<this>");

        int width = $this$resizeToAspect.getWidth() - $this$resizeToAspect.getPaddingLeft() - $this$resizeToAspect.getPaddingRight();
        int height = $this$resizeToAspect.getHeight() - $this$resizeToAspect.getPaddingTop() - $this$resizeToAspect.getPaddingBottom();
        int heightAdj = height + heightOffset;
        // E.g. content 200x100 with offset 50 gives 300x150; a content height of 0 throws
        // ArithmeticException.
        int widthAdj = (width * heightAdj) / height;

        ViewGroup.LayoutParams params = $this$resizeToAspect.getLayoutParams();
        params.width = widthAdj + $this$resizeToAspect.getPaddingLeft() + $this$resizeToAspect.getPaddingRight();
        params.height = heightAdj + $this$resizeToAspect.getPaddingTop() + $this$resizeToAspect.getPaddingBottom();
        $this$resizeToAspect.setLayoutParams(params);
    }

}
