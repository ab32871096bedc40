/*
 * Sets up process-wide state when the application starts. It keeps a static reference for
 * getAppContext and one lazily created worker thread for background work. onCreate initializes
 * ads, analytics, themes and download-list loading in a fixed order. It then logs a launch or
 * start event, runs a first-install task when no version is stored, and starts tracking activities
 * in ActivityStack. Memory-pressure signals are passed on to Glide.
 */
package com.bralerix.plugin.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import app.analytics.Analytics;
import app.common.util.AppInfo;
import app.common.util.Config;
import app.keyboard.theme.ThemeManager;
import app.event.EventBundle.AnalyticsParams;
import app.plugin.core.ads.AdInitializer;
import app.util.ActivityStack;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.receiver.BootReceiver;
import com.bralerix.plugin.receiver.FirstInstallTask;
import com.bralerix.plugin.receiver.PackageInstallReceiver;
import com.smartcross.app.SmartCross;

import prefs.local.store.util.PrefUtils;

public class App extends androidx.multidex.MultiDexApplication {

    /**
     * Set in onCreate before any other setup, so getAppContext returns null until the application
     * has been created.
     */
    private static App instance;
    /**
     * Created together, once, by getWorkerHandler under its lock; nothing here quits the thread,
     * so it lives as long as the process.
     */
    private static Handler sWorkerHandler;
    private static HandlerThread sWorkThread;

    /**
     * Runs r on the single worker thread, so background tasks run one at a time in the order they
     * were posted; a null r is ignored.
     */
    public static void runInBackground(Runnable r) {
        if (r == null) return;
        Handler handler = getWorkerHandler();
        if (handler != null) {
            handler.post(r);
        } else {
            new Thread(r).start();
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot start two worker
     * threads.
     */
    public static synchronized Handler getWorkerHandler() {
        if (sWorkThread == null) {
            sWorkThread = new HandlerThread("Worker");
            sWorkThread.start();
            // getLooper blocks until the started thread has prepared its looper, so the returned
            // handler is ready to post to.
            sWorkerHandler = new Handler(sWorkThread.getLooper());
        }
        return sWorkerHandler;
    }

    private void registerLifecycleCallbacks() {
        // Only creation and destruction are tracked: a created activity is added to ActivityStack
        // and made current, and a destroyed one is removed; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.addActivity(activity);
                ActivityStack.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.removeActivity(activity);
            }
        });
    }

    public void reportAppLaunch() {
        // The flag defaults to true, so the first start after install reads true and logs
        // app_launch with parameters; later starts read false and log app_start with none.
        boolean firstLaunch = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("app_launch", true);
        if (firstLaunch) {
            String keyboardPkg = AppInfo.getKeyboardPackage(this);
            AnalyticsParams params = new AnalyticsParams();
            params.put("name", getString(R.string.app_name));
            // The version codes are concatenated into strings because the params hold text values.
            params.put("app_version", AppInfo.getVersionCode(this) + "");
            params.put("kbd_version", AppInfo.getKeyboardVersion(this, keyboardPkg) + "");
            Analytics.logEvent(this, "app_launch", getPackageName(), params);
            // The flag is cleared on the worker thread with a blocking commit; until that task
            // runs, another call would still read true.
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putBoolean("app_launch", false)
                            .commit();
                }
            });
        } else {
            Analytics.logEvent(this, "app_start", getPackageName(), null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getAppContext works for everything started below, including the
        // download-list response handler.
        instance = this;

        AdInitializer.INSTANCE.init(this);
        new Config.Builder().setEnabled(false);

        // Starts the worker thread before reportAppLaunch posts its preference write to it.
        getWorkerHandler();
        // Analytics is set up before reportAppLaunch logs its event.
        Analytics.init(App.this, "ANALYTICS_APP_KEY_PLACEHOLDER", "ANALYTICS_SECRET_PLACEHOLDER");

        SmartCross.init(getApplicationContext());
        ThemeManager.getInstance().init(getApplicationContext());
        DownloadListLoader.INSTANCE.loadDownloadList();
        // analytics about app launch
        reportAppLaunch();
        BootReceiver.register(App.this);
        PackageInstallReceiver.register(App.this);
        // 0 is the default when nothing is stored and marks a first install. A fresh install reads
        // 0, runs FirstInstallTask and stores 24. The next start reads 24 and does neither.
        int lastVersion = PrefUtils.getInt(this, "last_version", 0);
        boolean firstInstall = lastVersion == 0;
        if (firstInstall) {
            new FirstInstallTask(this).execute();
        }
        if (24 != lastVersion) {
            PrefUtils.putInt(this, "last_version", 24);
        }
        registerLifecycleCallbacks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide shrink its caches according to the trim level the system passes in.
        Glide.get(this).trimMemory(level);
    }
}
