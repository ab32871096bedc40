package app.keyboard.apply.noop;

import android.content.Context;

import app.keyboard.apply.ApplyAction;

/**
 * An ApplyAction that does nothing.
 */
public class NoopApply extends ApplyAction {
    @Override
    public void apply(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        // noop
    }

}
