/*
 * ImageView that sizes itself to a fixed width-to-height ratio, measuring the same way as
 * RatioFrameLayout. When the parent fixes only the width, the height follows from the ratio, and
 * the reverse when it fixes only the height. A ratio of 0, the default when the XML attribute is
 * absent, keeps normal ImageView measuring.
 */
package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.blue.butterfly.R;

/**
 * 自适应 ImageView
 */

public class RatioImageView extends AppCompatImageView {

    /**
     * Content width divided by content height; padding is left out of the ratio.
     */
    private float ratio = 0f;

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0f);
        a.recycle();
    }

    public static boolean almostEquals(float a, float b) {
        // Treats any value within 0.001 of zero as zero, so near-zero ratios never reach the
        // division.
        return Math.abs(a - b) < 0.001f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Sizes without padding, so the ratio applies only to the image area.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY
                && heightMode != MeasureSpec.EXACTLY
                && !almostEquals(ratio, 0f)) {

            // Rounds to nearest by adding 0.5 before truncation. For example, width 320 and ratio
            // 16/9 give 180, plus the vertical padding.
            int heightTarget = ((int) (((float) widthSize / ratio) + 0.5f)) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightTarget, MeasureSpec.EXACTLY);

        } else if (widthMode != MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY
                && !almostEquals(ratio, 0f)) {

            // Example: height 90 and ratio 16/9 give 160, plus the horizontal padding.
            int widthTarget = ((int) (((float) heightSize * ratio) + 0.5f)) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthTarget, MeasureSpec.EXACTLY);
        }

        // Falls through unchanged when both or neither dimension is exact, or when the ratio
        // counts as zero.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // Does not trigger a new layout; the new ratio is used the next time the view is measured.
        this.ratio = ratio;
    }

}
