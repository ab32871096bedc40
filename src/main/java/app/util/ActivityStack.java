/*
 * Static registry that keeps a strong list of the activities passed to addActivity and
 * removeActivity, plus a weak reference to the activity last passed to setCurrentActivity.
 */
package app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activities = new ArrayList<>();

    private static WeakReference<Activity> currentActivity;

    public static void addActivity(Activity activity) {
        // Recreates the list if it is null; the same activity added twice is stored twice, and
        // each remove call drops one entry.
        activities = (activities != null) ? activities : new ArrayList<>();
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public static void setCurrentActivity(Activity activity) {
        if (currentActivity != null) {
            currentActivity.clear();
            currentActivity = null;
        }

        currentActivity = new WeakReference<>(activity);
    }

}
