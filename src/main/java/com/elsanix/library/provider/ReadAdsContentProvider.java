/*
 * Exposes a "read_ads" SQLite table through a content provider whose database helper comes from
 * contentSourceConfig. Query and bulkInsert act only on the read_ad_item path under any authority,
 * while insert and update write to the table whatever the URI. Single and bulk inserts share the
 * overload that takes a database, so bulkInsert can run every row on one writable handle inside
 * one transaction. A locked database is absorbed rather than thrown: query and insert then return
 * null and update returns 0.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.ContentSourceConfig;

public class ReadAdsContentProvider extends BaseContentProvider {

	/**
	 * Never assigned in this class, yet getDbHelper dereferences it, so it must be set before any
	 * query or write reaches the database.
	 */
	protected ContentSourceConfig contentSourceConfig;
	private static final int CONTENT_READ_AD = 0;

	private static final String TAG = ReadAdsContentProvider.class
			.getSimpleName();

	private static final UriMatcher sURLMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		// The "*" authority lets this path match under any authority; every other path gives
		// NO_MATCH.
		sURLMatcher.addURI("*", "read_ad_item", CONTENT_READ_AD);
	}

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// An unmatched URI skips the switch, so query returns null.
		int match = sURLMatcher.match(uri);
		switch (match) {
		case CONTENT_READ_AD:
			try {
				// The caller's projection is ignored and Contract.ReadAd.COLUMNS is always used; a
				// lock error leaves cursor null.
				cursor = getDbHelper().getReadableDatabase()
						.query("read_ads", Contract.ReadAd.COLUMNS, selection,
								selectionArgs, null, null, sortOrder);
			} catch (SQLiteDatabaseLockedException e) {
			}
			break;
		}
		if (cursor != null) {
			// Registering the request URI lets a change notification on that URI reach observers
			// of this cursor.
			cursor.setNotificationUri(getContentResolver(), uri);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The URI is not checked here, so any URI inserts into read_ads.
		return insert(getDbHelper().getWritableDatabase(), uri, values);
	}

    /**
     * Taking the database as a parameter lets bulkInsert reuse its open transaction. With
     * CONFLICT_IGNORE a conflicting row is skipped and yields -1, so a duplicate returns null
     * rather than throwing.
     */
    public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
        if (values != null) {
            try {
                long _id = db.insertWithOnConflict("read_ads", null,
                		values, SQLiteDatabase.CONFLICT_IGNORE);
                // Only a positive row id builds a result URI; id 42, for example, gives a content
                // URI ending in read_ad_item/42.
                if (_id > 0) {
                    return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.free.stuff.craigslist.app.for.android.provider.ReadAdsContentProvider")
                    .appendPath("read_ad_item").appendPath(String.valueOf(_id)).build();
                }
            } catch (SQLiteDatabaseLockedException e) {
            }
        }
        return null;
    }

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		try {
			return getDbHelper().getWritableDatabase()
					.update("read_ads", values, selection, selectionArgs);
		} catch (SQLiteDatabaseLockedException e) {
		}
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Nothing is ever deleted through this provider; 0 rows is always reported.
		return 0;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int contentType = sURLMatcher.match(uri);
		int totalInserted = 0;
		if (contentType == CONTENT_READ_AD) {
	        if (values != null) {
	            SQLiteDatabase db = getDbHelper().getWritableDatabase();
	            db.beginTransaction();
	            try {
	                for (ContentValues cv : values) {
	                    // A row counts only when insert returned a URI, so three values with one
	                    // ignored duplicate give 2.
	                    totalInserted += insert(db, uri, cv) != null ? 1 : 0;
	                }
	                // Marked successful only after the loop, so an exception escaping the loop
	                // skips this and endTransaction rolls back every row.
	                db.setTransactionSuccessful();
	            } finally {
	                db.endTransaction();
	            }
	        }
		}
		return totalInserted;
	}
}
