package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import f.m.b.d_2;

/**
 * Inflates one view per page and removes it when the page is destroyed.
 */
public abstract class PageAdapter extends androidx.viewpager.widget.a_2 {

    public abstract View createPage(LayoutInflater inflater, ViewGroup container, int position);

    @Override
    public void a(ViewGroup container, int position, Object object) {
        d_2.d(container, "container");
        d_2.d(object, "object");
        // The object is the page view returned by g.
        container.removeView((View) object);
    }

    @Override
    public Object g(ViewGroup container, int position) {
        d_2.d(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        d_2.c(inflater, "inflater");
        View view = createPage(inflater, container, position);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean h(View view, Object obj) {
        d_2.d(view, "view");
        d_2.d(obj, "obj");
        // A page's key object is its view, so identity is the match.
        return view == obj;
    }
}
