package app.keyboard.apply.activity;

import android.content.Context;
import android.content.Intent;

import app.keyboard.theme.ThemeResources;
import app.keyboard.apply.ApplyAction;

/**
 * 通过跳转启动键盘 Activity 的形式应用键盘。
 */
public class LaunchActivityApply extends ApplyAction {

    @Override
    public void apply(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        try {
            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appIntent.putExtra("fromtheme", true);
            appIntent.putExtra("themepackname", context.getPackageName());
            appIntent.putExtra("wa_specific_theme", showWASpecificTheme);
            appIntent.putExtra("tg_specific_theme", showTGSpecificTheme);
            appIntent.putExtra("ins_specific_theme", showINSSpecificTheme);
            appIntent.putExtra("tt_specific_theme", showTTSpecificTheme);
            appIntent.putExtra("fb_specific_theme", showFBSpecificTheme);
            String themename = "Theme";
            try {
                themename = context.getString(ThemeResources.themeNameResId);
            } catch (Exception e) {
            }
            appIntent.putExtra("themename", themename);
            context.startActivity(appIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
