package com.bralerix.plugin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws a ripple over its text: a circle that grows from a point and fades out.
 */
public class RippleTextView extends TextView {

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs from 0 to 1 over 600 ms. Each update only invalidates, and onDraw reads the value.
     */
    private final ValueAnimator rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float rippleX;
    private float rippleY;

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(Color.WHITE);
        rippleAnimator.setDuration(600);
        rippleAnimator.addUpdateListener(animation -> invalidate());
    }

    /**
     * Starts a ripple centred at (x, y) in this view's coordinates; a running one starts over.
     */
    public void startRipple(int x, int y) {
        // The centre may lie outside the view; the circle is then clipped to the view.
        rippleX = x;
        rippleY = y;
        rippleAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleAnimator.isRunning()) {
            // The radius grows to the view's larger side while the alpha falls from 160 to 0.
            float fraction = (float) rippleAnimator.getAnimatedValue();
            // Example: at fraction 0.5 the alpha is (int) (160 * 0.5) = 80.
            ripplePaint.setAlpha((int) (160 * (1f - fraction)));
            // Example: a 300 by 100 view at fraction 0.5 draws a radius of 150.
            canvas.drawCircle(rippleX, rippleY, fraction * Math.max(getWidth(), getHeight()), ripplePaint);
        }
    }
}
