/*
 * ViewPager adapter whose pages are plain views: instantiateItem inflates one through createPage,
 * adds it to the pager and returns that view as the page key. destroyItem removes the same view,
 * and isViewFromObject matches by identity, which works because the key and the view are one
 * object. Subclasses still supply getCount.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class PageAdapter extends androidx.viewpager.widget.PagerAdapter {

    public abstract View createPage(LayoutInflater inflater, ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The object is the page view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        View view = createPage(inflater, container, position);
        // Pages are added at wrap-content size in both directions, and a view from createPage must
        // not already have a parent, because addView rejects a view that has one.
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return view == obj;
    }
}
