/*
 * Copies the rows of one table from a source SQLite database into the same-named table of a target
 * database. Each value passes through a Mapper chosen by its column type, which may rewrite the
 * value or throw DbEntryMigrationException to drop the whole row. migrate reads the listed columns
 * with a cursor, builds a ContentValues for each row and inserts it, ignoring conflicts.
 * BasicMapper returns values unchanged and is used when no mapper is supplied.
 */
package com.elsanix.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elsanix.library.exception.DbEntryMigrationException;
import com.velvetro.utils.common.helpers.Logger;

public final class DbMigration {
    private static final String TAG = "DbMigration";

    private String tableName;
    private String[] columns;
    private Mapper mapper;

    public DbMigration(String tableName, String[] columns) {
        this(tableName, columns, null);
    }

    public DbMigration(String tableName, String[] columns, Mapper mapper) {
        this.tableName = tableName;
        this.columns = columns;
        // A null mapper falls back to BasicMapper, so migrate can call the mapper without a null
        // check.
        this.mapper = mapper != null ? mapper : new BasicMapper();
    }

    /**
     * Returns without copying when the table name is empty, the column list is null or empty, or
     * either database is null. Every exception inside is swallowed, so the caller gets no signal
     * of how many rows were copied.
     */
    public void migrate(SQLiteDatabase fromDb, SQLiteDatabase toDb) {
        if (TextUtils.isEmpty(tableName) || columns == null || columns.length <= 0 || fromDb == null || toDb == null) {
            return;
        }

        Cursor cursor = null;
        try {
            if ((cursor = fromDb.query(tableName, columns, null, null, null, null, null)) == null || cursor.isClosed()) {
                return;
            }

            // The try wraps each row body on its own, so a failure while building or inserting one
            // row skips only that row. An exception from moveToFirst or moveToNext reaches the
            // outer catch instead and ends the copy.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) try {
                ContentValues values = new ContentValues();
                try {
                    String[] names;
                    if ((names = cursor.getColumnNames()) != null) {
                        for (String name : names) {
                            int index;
                            if ((index = cursor.getColumnIndex(name)) < 0) {
                                continue;
                            }
                            // Values are stored by SQLite storage type. NULL columns fall to
                            // default and are left out of the ContentValues, so the target row
                            // gets its column default there.
                            switch (cursor.getType(index)) {
                                case Cursor.FIELD_TYPE_STRING:
                                    values.put(name, mapper.mapString(name, cursor.getString(index)));
                                    continue;

                                case Cursor.FIELD_TYPE_INTEGER:
                                    values.put(name, mapper.mapInt(name, cursor.getInt(index)));
                                    continue;

                                case Cursor.FIELD_TYPE_FLOAT:
                                    values.put(name, mapper.mapFloat(name, cursor.getFloat(index)));
                                    continue;

                                case Cursor.FIELD_TYPE_BLOB:
                                    values.put(name, mapper.mapBlob(name, cursor.getBlob(index)));
                                    continue;

                                default:
                                    continue;
                            }
                        }

                        // The insert runs only after every column has been mapped, so a mapper
                        // that throws DbEntryMigrationException keeps the row out entirely and the
                        // exception is logged below. CONFLICT_IGNORE keeps a target row that
                        // already holds the same unique key and drops the copied one.
                        toDb.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                } catch (DbEntryMigrationException e) {
                    Logger.e(TAG, null, e);
                }
            } catch (Exception e) {
                continue;
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Each method receives the column name and the value read from the cursor, and returns what is
     * inserted. Throwing DbEntryMigrationException from any of them drops the current row.
     */
    public interface Mapper {
        byte[] mapBlob(String column, byte[] value);

        float mapFloat(String column, float value);

        int mapInt(String column, int value);

        String mapString(String column, String value);
    }

    protected static class BasicMapper implements Mapper {
        @Override
        public byte[] mapBlob(String column, byte[] value) {
            return value;
        }

        @Override
        public float mapFloat(String column, float value) {
            return value;
        }

        @Override
        public int mapInt(String column, int value) {
            return value;
        }

        @Override
        public String mapString(String column, String value) {
            return value;
        }
    }
}
