package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.orm.SchemaGenerator;

/**
 * Sugar ORM's schema generator under the names DbHelper calls.
 */
public class SchemaHelper extends SchemaGenerator {

    public SchemaHelper(Context context) {
        super(context);
    }

    public void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        doUpgrade(db, oldVersion, newVersion);
    }
}
