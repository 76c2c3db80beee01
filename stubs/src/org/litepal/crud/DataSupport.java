// Replacement for LitePal's DataSupport over SQLite: a model's table is named after its class and
// holds its String, long, int and double fields; save, findAll, deleteAll, where().find and sum.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class DataSupport {
    /** The tables made in each open database; a newly opened one starts without any. */
    private static final Map<SQLiteDatabase, Set<String>> created = new WeakHashMap<>();

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : fields(getClass())) {
                Object v = f.get(this);
                if (v != null) values.put(f.getName(), v.toString());
            }
            // The new row's id is not written back to the model here, unlike LitePal's save.
            return db(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        // Ignores the conditions in this stub and empties the whole table, unlike LitePal, which
        // deletes only the matching rows.
        return db(modelClass).delete(modelClass.getSimpleName(), null, null);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T sum(String tableName, String columnName, Class<T> columnType) {
        String table = tableName.substring(tableName.lastIndexOf('.') + 1);
        try {
            Class<?> model = Class.forName(tableName);
            db(model);
        } catch (ClassNotFoundException ignored) {
        }
        try (Cursor c = LitePal.getDatabase().rawQuery("SELECT TOTAL(" + columnName + ") FROM " + table, null)) {
            c.moveToFirst();
            // The value is always a Double, so an Integer or Long column type throws here, while
            // LitePal returns the sum in the requested type.
            return columnType.cast(c.getDouble(0));
        }
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            return query(modelClass, conditions[0], args);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(modelClass).query(modelClass.getSimpleName(), null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field f : fields(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == long.class) f.setLong(item, c.getLong(i));
                    else if (t == int.class) f.setInt(item, c.getInt(i));
                    else if (t == double.class) f.setDouble(item, c.getDouble(i));
                    else f.set(item, c.getString(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = modelClass.getSimpleName();
        if (created.computeIfAbsent(db, k -> new HashSet<>()).add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == long.class || t == int.class ? " INTEGER" : t == double.class ? " REAL" : " TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }
}
