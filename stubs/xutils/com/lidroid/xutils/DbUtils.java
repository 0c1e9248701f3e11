// Stand-in for xUtils 2 (not served by any registry): DbUtils over Android's SQLite. A class is
// stored in the table named after it (dots as underscores), one column per field of a plain type
// (String, primitives, boxed numbers), keyed by its @Id field (or a field named "id"); a table is
// made on the first save. One open database per name, as in the real library.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one instance per database name, makes each table from an entity's plain fields on its
 * first save, and turns save, update, delete and column queries into SQLite calls through
 * reflection, with failures wrapped as DbException.
 */
public class DbUtils {
    private static final HashMap<String, DbUtils> daoMap = new HashMap<>();
    private final SQLiteDatabase database;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        DbUtils dao = daoMap.get(dbName);
        if (dao == null || !dao.database.isOpen()) {
            dao = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            daoMap.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // When the stored version differs from the requested one and no listener is given,
            // this stub leaves the existing tables as they are, unlike xUtils, which drops them
            // all.
            if (oldVersion != 0 && dbUpgradeListener != null) dbUpgradeListener.onUpgrade(dao, oldVersion, dbVersion);
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public void save(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            database.insertOrThrow(table(entity.getClass()), null, values(entity, null));
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) save(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Writes the named columns (all but the key when none are named) of the row with the entity's key. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        try {
            if (!tableExists(entity.getClass())) return;
            Field id = idField(entity.getClass());
            database.update(table(entity.getClass()), values(entity, updateColumnNames), '"' + id.getName() + "\"=?",
                    new String[]{String.valueOf(id.get(entity))});
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            if (!tableExists(entity.getClass())) return;
            Field id = idField(entity.getClass());
            database.delete(table(entity.getClass()), '"' + id.getName() + "\"=?", new String[]{String.valueOf(id.get(entity))});
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        try {
            database.execSQL("DROP TABLE IF EXISTS \"" + table(entityType) + "\"");
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** The matching rows, or null when nothing of this class was ever saved. */
    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        try {
            if (!tableExists(selector.entityType)) return null;
            List<DbModel> result = new ArrayList<>();
            try (Cursor cursor = database.rawQuery(selector.toSql(table(selector.entityType)), selector.args())) {
                while (cursor.moveToNext()) {
                    DbModel model = new DbModel();
                    for (int i = 0; i < cursor.getColumnCount(); i++) model.add(cursor.getColumnName(i), cursor.getString(i));
                    result.add(model);
                }
            }
            return result;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static String table(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    private boolean tableExists(Class<?> entityType) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table(entityType)})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private void createTableIfNotExist(Class<?> entityType) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(entityType)).append("\" (");
        Field id = idField(entityType);
        for (Field f : columns(entityType)) {
            Class<?> t = f.getType();
            String type = t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL"
                    : t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class ? "INTEGER" : "TEXT";
            sql.append('"').append(f.getName()).append("\" ").append(type);
            if (f.equals(id)) sql.append(autoIncrement(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            sql.append(',');
        }
        sql.setCharAt(sql.length() - 1, ')');
        database.execSQL(sql.toString());
    }

    /** The entity's column values; the key is left out when SQLite gives it, or when columns are named. */
    private static ContentValues values(Object entity, String[] only) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        Field id = idField(entity.getClass());
        for (Field f : columns(entity.getClass())) {
            boolean wanted = only == null ? !(f.equals(id) && autoIncrement(f))
                    : only.length == 0 ? !f.equals(id) : Arrays.asList(only).contains(f.getName());
            if (!wanted) continue;
            Object v = f.get(entity);
            if (v == null) values.putNull(f.getName());
            else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
            else values.put(f.getName(), v.toString());
        }
        return values;
    }

    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<>();
        for (Field f : entityType.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            if (!(t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class)) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    private static Field idField(Class<?> entityType) {
        Field named = null;
        for (Field f : columns(entityType)) {
            if (f.isAnnotationPresent(Id.class)) return f;
            if (f.getName().equals("id") || f.getName().equals("_id")) named = f;
        }
        return named;
    }

    private static boolean autoIncrement(Field f) {
        Class<?> t = f.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }
}
