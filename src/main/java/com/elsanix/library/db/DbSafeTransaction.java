/*
 * Runs one SQL statement against a database and swallows any exception, so a failing statement
 * does not abort its caller; the old and new version numbers feed only the debug log line.
 */
package com.elsanix.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public final class DbSafeTransaction {
    private static final String TAG = "DbSafeTransaction";

    private final SQLiteDatabase db;
    private final String sql;
    private final int oldVersion;
    private final int newVersion;

    public DbSafeTransaction(SQLiteDatabase db, String sql, int oldVersion, int newVersion) {
        this.db = db;
        this.sql = sql;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    /**
     * Failures are logged only when the application's DEBUG flag is set; otherwise they pass
     * silently.
     */
    public void execSQL() {
        try {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Transaction vOld " + oldVersion + " to vNew " + newVersion);
            }
            db.execSQL(sql);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }
}
