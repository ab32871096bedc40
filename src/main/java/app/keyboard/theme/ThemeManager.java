package app.keyboard.theme;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;

import app.keyboard.type.KeyboardType;
import app.keyboard.theme.core.handler.ExternalThemeHandler;
import app.keyboard.theme.core.handler.KeyboardHandler;
import app.keyboard.theme.core.handler.KeyboardMatchHandler;
import app.keyboard.theme.core.handler.PreInstallHandler;
import app.keyboard.theme.util.PackageUtils;

import com.kikatech.theme.core.config.model.KeyboardInfo;
import com.kikatech.theme.receiver.PackageReceiver;

import java.util.LinkedList;
import java.util.List;

public class ThemeManager {

    private final List<KeyboardHandler> handlers = new LinkedList<>();

    private ThemeManager() {
    }

    private static class InstanceHolder {
        static ThemeManager instance = new ThemeManager();
    }

    public static ThemeManager getInstance() {
        return InstanceHolder.instance;
    }

    // States: 1 = no usable keyboard, 2 = current keyboard's version is below the required one,
    // 3 = a supported keyboard was found, 4 = current keyboard is supported
    private synchronized StateHolder resolveState(Context context) {
        String curIme = PackageUtils.getDefaultInputMethod(context);
        KeyboardHandler handler = findHandler(curIme);
        if (handler == null) curIme = "";
        if (!TextUtils.isEmpty(curIme) && handler != null) {
            long ver = PackageUtils.getVersionCode(context, curIme);
            if (ver < handler.getPriority(curIme)) {
                return new StateHolder(2, curIme, handler.getKeyboardType());
            } else {
                return new StateHolder(4, curIme, handler.getKeyboardType());
            }
        }

        if (TextUtils.isEmpty(curIme)) {
            notifyHandlersChanged();
            List<InputMethodInfo> inputMethodInfos = PackageUtils.getEnabledInputMethods(context);
            if (inputMethodInfos != null && !inputMethodInfos.isEmpty()) {
                for (InputMethodInfo inputMethodInfo : inputMethodInfos) {
                    notifyPackageAdded(inputMethodInfo.getPackageName(), null);
                }
            }
        }

        Pair<KeyboardHandler, String> result = findDefaultHandler();
        if (result != null) {
            handler = result.first;
            curIme = result.second;
        }
        if (!TextUtils.isEmpty(curIme) && handler != null) {
            return new StateHolder(3, curIme, handler.getKeyboardType());
        }

        List<PackageInfo> infoList = InstalledPackages.getInstance().getPackages();
        if (infoList != null && !infoList.isEmpty()) {
            notifyHandlersChanged();
            for (PackageInfo packageInfo : infoList) {
                notifyPackageAdded(packageInfo.packageName, packageInfo);
            }

            result = findDefaultHandler();
            if (result != null) {
                handler = result.first;
                curIme = result.second;
            }
        }
        if (!TextUtils.isEmpty(curIme) && handler != null) {
            return new StateHolder(3, curIme, handler.getKeyboardType());
        }
        if (!handlers.isEmpty()) {
            result = findSecondaryHandler();
            if (result != null) {
                handler = result.first;
                curIme = result.second;
                return new StateHolder(1, curIme, handler.getKeyboardType());
            } else {
                return new StateHolder(1, "", KeyboardType.MAIN_KEYBOARD);
            }
        }
        return new StateHolder(1, "", KeyboardType.MAIN_KEYBOARD);
    }

    private Pair<KeyboardHandler, String> findDefaultHandler() {
        for (KeyboardHandler keyboardHandler : handlers) {
            if (keyboardHandler == null) continue;
            String resultPkg = keyboardHandler.getDefaultPackageName();
            if (!TextUtils.isEmpty(resultPkg)) {
                return new Pair<>(keyboardHandler, resultPkg);
            }
        }
        return null;
    }

    private void notifyPackageAdded(String pkgName, PackageInfo info) {
        for (KeyboardHandler keyboardHandler : handlers) {
            if (keyboardHandler == null) continue;
            keyboardHandler.onPackageAdded(pkgName, info);
        }
    }

    private void notifyHandlersChanged() {
        for (KeyboardHandler keyboardHandler : handlers) {
            if (keyboardHandler == null) continue;
            keyboardHandler.reset();
        }
    }

    private Pair<KeyboardHandler, String> findSecondaryHandler() {
        for (KeyboardHandler keyboardHandler : handlers) {
            if (keyboardHandler == null) continue;
            String secondaryPkg = keyboardHandler.getSecondaryPackageName();
            if (!TextUtils.isEmpty(secondaryPkg)) {
                return new Pair<>(keyboardHandler, secondaryPkg);
            }
        }
        return null;
    }

    public StateHolder getState(Context context) {
        return resolveState(context);
    }

    public KeyboardHandler findHandler(String packageName) {
        for (KeyboardHandler keyboardHandler : handlers) {
            if (keyboardHandler != null && keyboardHandler.matches(packageName, null)) {
                return keyboardHandler;
            }
        }
        return null;
    }

    public void init(Context context) {
        InstalledPackages.getInstance().init(context);

        handlers.clear();
        handlers.add(new KeyboardMatchHandler(context));
        handlers.add(new PreInstallHandler(context));
        handlers.add(new ExternalThemeHandler(context));

        PackageReceiver.register(context);
    }

    public boolean isThemeActive(Context context) {
        StateHolder holder = ThemeManager.getInstance().getState(context.getApplicationContext());
        return holder != null && holder.getState() != 1;
    }

    public void updateMatchedKeyboards(Context context, List<KeyboardInfo> themeKeyboards) {
        for (KeyboardHandler handler : handlers) {
            if (handler instanceof KeyboardMatchHandler) {
                ((KeyboardMatchHandler) handler).updateKeyboards(themeKeyboards);
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.bralerix.action.KEYBOARD_MATCH_CHANGED"));
    }
}
