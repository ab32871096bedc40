package app.keyboard.apply.activity;

import android.content.Context;
import android.content.Intent;

import app.keyboard.theme.ThemeResources;
import app.keyboard.apply.ApplyAction;

/**
 * 通过启动 SetupWizard Activity 的方式应用键盘
 */
public class SetupWizardApply extends ApplyAction {

    /**
     * 启动键盘的 SetupWizard Activity。
     *
     * @param setupPkg 键盘的包名
     */
    private void startSetupWizard(Context context, String setupPkg) {
        try {
            Intent setupIntent = new Intent();
            setupIntent.setPackage(setupPkg);
            setupIntent.setAction("com.kikatech.keyboard.kika.action.SETUP_WIZARD");
            setupIntent.addCategory(Intent.CATEGORY_DEFAULT);
            setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setupIntent.putExtra("fromtheme", true);
            setupIntent.putExtra("themepackname", context.getPackageName());
            String themeName = "Theme";
            try {
                themeName = context.getString(ThemeResources.themeNameResId);
            } catch (Exception e) {
                // ignore
            }
            setupIntent.putExtra("themename", themeName);
            context.startActivity(setupIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void apply(Context context, String pkgName, boolean showWASpecificTheme, boolean showTGSpecificTheme, boolean showINSSpecificTheme, boolean showTTSpecificTheme, boolean showFBSpecificTheme) {
        startSetupWizard(context, pkgName);
    }

}
