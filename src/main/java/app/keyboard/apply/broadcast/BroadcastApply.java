package app.keyboard.apply.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.keyboard.theme.ThemeResources;
import app.keyboard.apply.ApplyAction;

/**
 * 通过发送广播的形式应用键盘
 */
public class BroadcastApply extends ApplyAction {

    private void sendThemeBroadcast(Context context, String pkgName, boolean toastEnabled, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        Intent intent = new Intent();
        intent.putExtra("themepackname", context.getPackageName());
        String themename = "Theme";
        try {
            themename = context.getString(ThemeResources.themeNameResId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("themename", themename);
        intent.putExtra("show_toast", toastEnabled);
        intent.putExtra("wa_specific_theme", showWASpecificTheme);
        intent.putExtra("tg_specific_theme", showTGSpecificTheme);
        intent.putExtra("ins_specific_theme", showINSSpecificTheme);
        intent.putExtra("tt_specific_theme", showTTSpecificTheme);
        intent.putExtra("fb_specific_theme", showFBSpecificTheme);
        intent.setAction(pkgName);
        context.sendBroadcast(intent);
    }

    @Override
    public void apply(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        sendThemeBroadcast(context, pkgName, true, showWASpecificTheme, showTGSpecificTheme, showINSSpecificTheme, showTTSpecificTheme, showFBSpecificTheme);
    }

    @Override
    public void applySilently(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        sendThemeBroadcast(context, pkgName, false, showWASpecificTheme, showTGSpecificTheme, showINSSpecificTheme, showTTSpecificTheme, showFBSpecificTheme);
    }

}
