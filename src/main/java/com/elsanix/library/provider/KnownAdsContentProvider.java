/*
 * Exposes the "known_ads" table through a single URI path. query and bulkInsert act only when the
 * URI matches that path, while delete and update ignore the URI and run directly against the
 * table. Every operation reaches the database through contentSourceConfig, so a subclass must
 * assign it before the first call. A locked database is caught and reported as a null cursor, a
 * null URI or a count of 0, never as an exception.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.ContentSourceConfig;

public class KnownAdsContentProvider extends BaseContentProvider {

    private static final String TAG = "KnownAdsContentProvider";

    private static final int KNOWN_AD = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any other path makes match return NO_MATCH (-1), so query returns null and bulkInsert
        // returns 0.
        sURLMatcher.addURI("com.free.stuff.craigslist.app.for.android.provider.KnownAdsContentProvider", "know_ad_item", KNOWN_AD);
    }

    /**
     * getDbHelper dereferences this field, so any database call made before it is assigned throws
     * a NullPointerException.
     */
    protected ContentSourceConfig contentSourceConfig;

    @Override
    protected BaseDbHelper getDbHelper() {
        return contentSourceConfig.getDbHelper();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        final int match = sURLMatcher.match(uri);

        if (match == KNOWN_AD) {
            try {
                SQLiteDatabase db = getDbHelper().getReadableDatabase();
                cursor = db.query("known_ads", Contract.KnownAd.COLUMNS,
                        selection, selectionArgs, null, null, sortOrder);
            } catch (SQLiteDatabaseLockedException e) {
                // A locked database yields no cursor.
            }
        }

        if (cursor != null) {
            // Ties the cursor to the request URI so that a change reported for that URI tells the
            // cursor its data is stale.
            cursor.setNotificationUri(getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final int match = sURLMatcher.match(uri);
        int rowsAdded = 0;
        if (match == KNOWN_AD) {
            if (values != null) {
                SQLiteDatabase db = getDbHelper().getWritableDatabase();
                // One transaction covers all rows. If an insert throws, setTransactionSuccessful
                // is skipped and endTransaction in the finally block rolls every row back.
                db.beginTransaction();
                try {
                    for (ContentValues data : values) {
                        Uri insert = insert(db, uri, data);
                        if (insert != null) {
                            // Only rows that produce a URI are counted. For example, three values
                            // where one conflicts with an existing row give rowsAdded 2.
                            rowsAdded++;
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
        return rowsAdded;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return insert(getDbHelper().getWritableDatabase(), uri, values);
    }

    /**
     * Shared by both insert paths. bulkInsert passes its open transactional database here, so the
     * rows join its transaction instead of each opening a new one.
     */
    public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }
        Uri retURI = null;
        try {
            // With CONFLICT_IGNORE a conflicting row is skipped and -1 is returned rather than an
            // exception being thrown, so the id > 0 test is what filters it out.
            long id = db.insertWithOnConflict("known_ads", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (id > 0) {
                return new Uri.Builder().scheme("content").authority("com.free.stuff.craigslist.app.for.android.provider.KnownAdsContentProvider")
                        .appendPath("know_ad_item")
                        .appendPath(String.valueOf(id))
                        .build();
            }
        } catch (SQLiteDatabaseLockedException e) {
            // A locked database yields no row.
        }
        return retURI;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int result = 0;
        try {
            SQLiteDatabase db = getDbHelper().getWritableDatabase();
            result = db.delete("known_ads", selection, selectionArgs);
        } catch (SQLiteDatabaseLockedException e) {
            // A locked database deletes nothing.
        } catch (SQLiteFullException e) {
            // A full database deletes nothing and returns 0 after calling vacuum.
            vacuum();
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int result = 0;
        try {
            SQLiteDatabase db = getDbHelper().getWritableDatabase();
            result = db.update("known_ads", values, selection, selectionArgs);
        } catch (SQLiteDatabaseLockedException e) {
            // A locked database updates nothing.
        }
        return result;
    }

}
