package com.bralerix.plugin.view.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws one circle per page of a ViewPager, centred in a row; the current page's circle is filled,
 * the others are outlined.
 */
public class CirclePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels; at density 2.0 this is 8 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // The stroke is a quarter of the radius. Drawing at radius minus stroke keeps outlined
        // circles inside the filled size.
        paint.setStrokeWidth(radius / 4);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds a listener and none is ever removed, so call this once per pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The count is read on every draw. Adapter changes appear only after the next invalidate.
        int count = viewPager.getAdapter().getCount();
        // Centres are 4 radii apart, so neighbouring circles leave a gap of two radii.
        float step = radius * 4;
        // Example: 3 pages at radius 8 give step 32 and a span of 64, so firstX = (width - 64) /
        // 2.
        float firstX = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(firstX + i * step, getHeight() / 2f, radius - paint.getStrokeWidth(), paint);
        }
    }
}
