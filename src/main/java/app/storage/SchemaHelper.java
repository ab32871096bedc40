package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and upgrades the schema. The app defines no entity classes, so its schema has no
 * tables and neither step has anything to do. (Sugar ORM 1.4's SchemaGenerator has the same two
 * steps, but it finds entities by loading and initialising every class of the app when the
 * manifest names no DOMAIN_PACKAGE_NAME, which fails on library classes whose dependencies the app
 * leaves out.)
 */
public class SchemaHelper {

    /**
     * The context is not kept, because neither step needs it.
     */
    public SchemaHelper(Context context) {
    }

    /**
     * There are no tables, so there is nothing to create.
     */
    public void createDatabase(SQLiteDatabase db) {
    }

    /**
     * There is nothing to migrate, so the version numbers are not read.
     */
    public void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
