/*
 * Checks that SugarContext.init opens a SQLite database whose file path and schema version both
 * come from ManifestHelper's values for the app. It also checks that later calls hand back the
 * same open handle.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.orm.util.ManifestHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SugarContextTest {

    @Test
    public void initOpensTheDatabaseTheManifestNames() {
        Application app = RuntimeEnvironment.getApplication();

        SugarContext.init(app);
        SQLiteDatabase db = SugarContext.getInstance().getDbHelper().getDatabase();

        assertTrue(db.isOpen());
        // getDatabasePath turns the database name into a file under the app's databases directory,
        // which is where the opened file must be.
        assertEquals(app.getDatabasePath(ManifestHelper.getDatabaseName(app)).getPath(), db.getPath());
        assertEquals(ManifestHelper.getDatabaseVersion(app), db.getVersion());
        // Compared with == on purpose: a second getDatabase call must return the same object, not
        // a newly opened one.
        assertTrue(SugarContext.getInstance().getDbHelper().getDatabase() == db);
    }
}
