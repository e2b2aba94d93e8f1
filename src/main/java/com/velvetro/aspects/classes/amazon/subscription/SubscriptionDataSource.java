/*
 * Stores subscription receipts in a local SQLite table named subscriptions and reads them back per
 * user. The helper opens the database; open() must run before any query or write, because database
 * is set only there, and close() shuts the helper. getSubscriptionRecords maps each matching row
 * through cursorToSubscriptionRecord. insertOrUpdateSubscriptionRecord writes a receipt only while
 * no row for it has a positive date_to, and cancelSubscription sets date_to, so once a receipt is
 * cancelled with a positive date, later writes for it are ignored.
 */
package com.velvetro.aspects.classes.amazon.subscription;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionDataSource {
    private static final String TAG = "SubscriptionDataSource";

    /**
     * Null until open() is called; every query, insert and update in this class goes through it.
     */
    private SQLiteDatabase database;

    private final AmazonSubsSQLiteHelper dbHelper;
    /**
     * Projection for both queries; cursorToSubscriptionRecord looks columns up by these names, so
     * any column it reads must also be listed here.
     */
    private final String[] allColumns = {
            "receipt_id",
            "user_id",
            "date_from",
            "date_to",
            "sku"
    };

    public SubscriptionDataSource(Context context) {
        dbHelper = new AmazonSubsSQLiteHelper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Reads only the row the cursor currently points at and never moves the cursor, so the caller
     * drives the iteration.
     */
    private SubscriptionRecord cursorToSubscriptionRecord(Cursor cursor) {
        SubscriptionRecord subscriptionRecord = new SubscriptionRecord();
        subscriptionRecord.setAmazonReceiptId(cursor.getString(cursor.getColumnIndex("receipt_id")));
        subscriptionRecord.setAmazonUserId(cursor.getString(cursor.getColumnIndex("user_id")));
        subscriptionRecord.setFrom(cursor.getLong(cursor.getColumnIndex("date_from")));
        subscriptionRecord.setTo(cursor.getLong(cursor.getColumnIndex("date_to")));
        subscriptionRecord.setSku(cursor.getString(cursor.getColumnIndex("sku")));

        return subscriptionRecord;
    }

    public final List<SubscriptionRecord> getSubscriptionRecords(String userId) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "getSubscriptionRecord: userId (" + userId + ")");

        Cursor cursor = database.query("subscriptions",
                allColumns, "user_id = ?", new String[]{userId}, null, null, null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        List<SubscriptionRecord> records = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            SubscriptionRecord subscriptionRecord = cursorToSubscriptionRecord(cursor);
            records.add(subscriptionRecord);
            cursor.moveToNext();
        }

        if (VelvetroApplication.DEBUG) Logger.d(TAG, "getSubscriptionRecord: found " + records.size() + " records");

        cursor.close();

        return records;
    }

    public void insertOrUpdateSubscriptionRecord(String amazonReceiptId, String amazonUserId, long from, long to, String sku) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "insertOrUpdateSubscriptionRecord: receiptId (" + amazonReceiptId + "),userId (" + amazonUserId + ")");

        Cursor cursor = database.query("subscriptions",
                allColumns, "receipt_id = ? and date_to > 0", new String[]{amazonReceiptId}, null, null, null);

        // Counts rows for this receipt whose date_to is above zero; for example a stored date_to
        // of 0 gives a count of 0 and the row is rewritten, while a stored date_to of 5 gives 1
        // and the row is left unchanged.
        int recordsExists =  cursor.getCount();

        cursor.close();

        // Do not insert or update record because it is already in final state
        if (recordsExists > 0) {
            if (VelvetroApplication.DEBUG) Logger.w(TAG, "Record already in final state");
        } else {
            // Insert or update record
            ContentValues values = new ContentValues();
            values.put("receipt_id", amazonReceiptId);
            values.put("user_id", amazonUserId);
            values.put("date_from", from);
            values.put("date_to", to);
            values.put("sku", sku);

            // CONFLICT_REPLACE makes SQLite delete any row that collides with these values on a
            // uniqueness constraint, if the table defines one, before inserting, which turns a
            // repeated receipt into an update.
            database.insertWithOnConflict("subscriptions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public boolean cancelSubscription(String receiptId, long cancelDate) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "cancelSubscription: receiptId (" + receiptId + "), cancelDate:(" + cancelDate + ")");

        ContentValues values = new ContentValues();
        values.put("date_to", cancelDate);

        // Updates every row with this receipt id; afterwards a positive cancelDate puts the
        // receipt in the final state that insertOrUpdateSubscriptionRecord checks for.
        int updated = database.update("subscriptions", values, "receipt_id = ?", new String[]{receiptId});

        if (VelvetroApplication.DEBUG) Logger.d(TAG, "cancelSubscription: updated "+updated);

        // true when a subscription record for this receipt has been updated
        return updated > 0;
    }
}
