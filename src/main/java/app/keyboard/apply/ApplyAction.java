package app.keyboard.apply;

import android.content.Context;

/**
 * 应用主题的行为（通过广播 / 跳转 Activity）
 */
public abstract class ApplyAction {

    public abstract void apply(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme);

    public void applySilently(Context context, String pkgName, boolean waSpecificTheme, boolean tgSpecificTheme, boolean insSpecificTheme, boolean ttSpecificTheme, boolean fbSpecificTheme) {
        // 空实现，不需要做任何操作
    }
}
