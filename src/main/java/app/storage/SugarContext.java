package app.storage;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class SugarContext {
    private static SugarContext instance;
    /**
     * Holds an android/content/Context
     */
    private Context context;
    /**
     * Holds an app/storage/DbHelper
     */
    private DbHelper dbHelper;
    /**
     * Holds timestamps keyed weakly by object
     */
    private Map<Object, Long> timestamps;

    /**
     * Private constructor; instances are created through init(Context).
     * Requires reference to android/content/Context
     */
    private SugarContext(Context context) {
        this.context = context;
        this.dbHelper = new DbHelper(context);
        // Entries disappear once their key object is no longer strongly reachable. Iterating the
        // synchronized map still needs a lock on the map itself.
        this.timestamps = Collections.synchronizedMap(new WeakHashMap<Object, Long>());
    }

    /**
     * This returns the instance of the context.
     *
     * @return single instance of SugarContext
     */
    public static SugarContext getInstance() {
        // Throws NullPointerException with this message until init has run.
        return Objects.requireNonNull(instance, "SugarContext has not been initialized properly. Call SugarContext.init" +
                "(Context) in your " +
                "Application.onCreate() method and SugarContext.terminate" +
                "() in your" +
                " Application.onTerminate() method.");
    }

    /**
     * This inits the single instance of the SugarContext class.
     * Requires the android/content/Context
     *
     * @param context Context
     */
    public static void init(Context context) {
        // Calling init again replaces the instance, along with a new DbHelper and an empty
        // timestamps map.
        instance = new SugarContext(context);
    }

    /**
     * Returns the timestamps map
     *
     * @return Map
     */
    Map<Object, Long> getTimestamps() {
        return timestamps;
    }

    /**
     * Returns protected instance of DbHelper
     *
     * @return DbHelper
     */
    protected DbHelper getDbHelper() {
        return dbHelper;
    }


}
