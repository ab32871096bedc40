/*
 * Advances the pager one page every three seconds while the view is attached to a window, wrapping
 * from the last page to the first. Attaching posts a runnable that posts itself again after each
 * tick, and detaching removes it.
 */
package com.bralerix.plugin.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every few seconds while attached, wrapping to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 3000;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter, or fewer than two pages, the tick does nothing, but the runnable
            // still posts itself again so that a later adapter is picked up.
            if (adapter != null && adapter.getCount() > 1) {
                // For example, with 4 pages and current item 3, (3 + 1) % 4 gives 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scrollNext, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this removal the runnable would go on posting itself after the view leaves the
        // window.
        removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }
}
