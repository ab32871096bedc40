package app.keyboard.theme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.keyboard.theme.util.PackageUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class InstalledPackages {

    private Context context;
    private boolean initialized;
    private List<PackageInfo> packages = new LinkedList<>();

    private InstalledPackages(){}

    private static class InstanceHolder {
        static InstalledPackages instance = new InstalledPackages();
    }

    public static InstalledPackages getInstance() {
        return InstanceHolder.instance;
    }

    public List<PackageInfo> getPackages() {
        return packages;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            this.context = context;
        } else {
            initialized = true;
            this.context = context;
            packages = PackageUtils.getInstalledPackages(context);
        }
    }

    public void addPackage(String packageName) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName);
        if (packageInfo != null) {
            packages.add(packageInfo);
        }
    }

    public void removePackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        ListIterator<PackageInfo> iterator = packages.listIterator();
        while (iterator.hasNext()) {
            String pkgName = iterator.next().packageName;
            if (packageName.equals(pkgName)) {
                iterator.remove();
                break;
            }
        }
    }

}
