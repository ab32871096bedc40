// Stand-in for the cross-promotion SDK's entry point (the SDK can't be had here).
package com.smartcross.app;

import android.content.Context;

public final class SmartCross {
    private SmartCross() {
    }

    /**
     * Nothing to set up: the stand-in's helpers take a context on each call.
     */
    public static void init(Context context) {
    }
}
