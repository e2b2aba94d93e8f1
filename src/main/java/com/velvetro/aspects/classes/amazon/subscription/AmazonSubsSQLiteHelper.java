/*
 * Opens the subscription receipt database at version 1 and, on first creation, builds its single
 * subscriptions table.
 */
package com.velvetro.aspects.classes.amazon.subscription;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database of Amazon subscription receipts read and written by SubscriptionDataSource. */
public class AmazonSubsSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "amazon_subscriptions.db";
    private static final int DATABASE_VERSION = 1;

    public AmazonSubsSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // receipt_id is the primary key, so a second row with the same receipt id is rejected;
        // date_to is the only column that may be null, and both dates are stored as INTEGER.
        db.execSQL("CREATE TABLE subscriptions (receipt_id TEXT PRIMARY KEY NOT NULL, user_id TEXT NOT NULL,"
                + " date_from INTEGER NOT NULL, date_to INTEGER, sku TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
