package app.storage.util;

import android.content.Context;

import com.orm.util.ManifestHelper;

/**
 * Sugar ORM's manifest settings (meta-data DATABASE, VERSION, QUERY_LOG): getDatabaseName and
 * getDatabaseVersion come from ManifestHelper.
 */
public class DatabaseConfig extends ManifestHelper {

    public static boolean isDebugEnabled(Context context) {
        return getDebugEnabled(context);
    }
}
