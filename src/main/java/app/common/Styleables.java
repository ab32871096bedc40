package app.common;

import com.ikeyboard.theme.blue.butterfly.R;

/**
 * The styleable arrays and attribute indices the ratio widgets read, as aapt generates them.
 */
public final class Styleables {
    public static final int[] RATIO_FRAME_LAYOUT = R.styleable.RatioFrameLayout;
    public static final int RATIO_FRAME_LAYOUT_RATIO = R.styleable.RatioFrameLayout_ratio;
    public static final int[] RATIO_IMAGE_VIEW = R.styleable.RatioImageView;
    public static final int RATIO_IMAGE_VIEW_RATIO = R.styleable.RatioImageView_ratio;
}
