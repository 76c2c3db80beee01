// Replacement for LitePal: opens the app's SQLite database, whose tables follow the models that
// litepal.xml lists.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
        db = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            db = context.openOrCreateDatabase("nuclearradiation.db", Context.MODE_PRIVATE, null);
        }
        return db;
    }
}
