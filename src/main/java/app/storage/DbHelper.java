/*
 * Opens the app's SQLite database with a name, version and cursor factory taken from
 * ManifestHelper, hands schema creation and upgrades to SchemaHelper, and caches one writable
 * handle.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orm.util.ManifestHelper;
import com.orm.util.SugarCursorFactory;

public class DbHelper extends SQLiteOpenHelper {

    private final SchemaHelper schemaHelper;
    private SQLiteDatabase database;

    public DbHelper(final Context context) {
        // Name, version and cursor debug flag all come from ManifestHelper. Raising the version
        // makes SQLiteOpenHelper call onUpgrade on the next open.
        super(
                context,
                        ManifestHelper.getDatabaseName(context),
                new SugarCursorFactory(ManifestHelper.getDebugEnabled(context)),
                        ManifestHelper.getDatabaseVersion(context)
        );
        schemaHelper = new SchemaHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet.
        schemaHelper.createDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        schemaHelper.upgradeDatabase(db, oldVersion, newVersion);
    }

    /**
     * Synchronized so that concurrent first calls open the database only once. The cached handle
     * is never cleared here, so every caller shares the same instance.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = getWritableDatabase();
        }
        return database;
    }
}
