/*
 * Frame layout that keeps a width-to-height ratio. When the parent fixes exactly one dimension,
 * onMeasure derives the other from the ratio and measures with both fixed. The ratio comes from
 * the XML attribute or from setRatio. The default of 0 leaves measuring unchanged.
 */
package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ikeyboard.theme.blue.butterfly.R;

public class RatioFrameLayout extends FrameLayout {

    /**
     * Width divided by height of the content area, padding excluded.
     */
    private float ratio = 0f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio, 0f);
        a.recycle();
    }

    public static boolean almostEquals(float a, float b) {
        // Values within 0.001 of zero count as zero, which also keeps the division by ratio below
        // from using a near-zero divisor.
        return Math.abs(a - b) < 0.001f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Padding is taken off so that the ratio applies to the content, then added back to the
        // target.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && !almostEquals(ratio, 0f)) {

            // Adding 0.5 before the cast rounds to nearest. For example, width 300, ratio 1.5 and
            // 10 px top and bottom padding give 200 + 20 = 220.
            int heightTarget = ((int) (((float) widthSize / ratio) + 0.5f)) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightTarget, MeasureSpec.EXACTLY);

        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && !almostEquals(ratio, 0f)) {

            // Example: height 200 and ratio 1.5 with no padding give width 300.
            int widthTarget = ((int) (((float) heightSize * ratio) + 0.5f)) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthTarget, MeasureSpec.EXACTLY);
        }

        // When both or neither dimension is exact, the specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // No new layout is requested here; the value takes effect on the next measure pass.
        this.ratio = ratio;
    }

}
