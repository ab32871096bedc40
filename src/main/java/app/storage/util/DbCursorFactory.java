package app.storage.util;

import com.orm.util.SugarCursorFactory;

/**
 * Sugar ORM's cursor factory, which logs each query when debug is on.
 */
public class DbCursorFactory extends SugarCursorFactory {

    public DbCursorFactory(boolean debugEnabled) {
        super(debugEnabled);
    }
}
