package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The key area of the keyboard preview; it only takes its place in the layout.
 */
public class KeyboardView extends View {

    /**
     * This is the only constructor, and it is the one that XML inflation calls.
     */
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
