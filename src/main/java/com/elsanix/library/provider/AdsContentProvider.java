/*
 * Exposes the ads table of a SQLite database through a content provider, reading it joined with
 * read_ads so each ad carries its read state. The database helper comes from contentSourceConfig,
 * which a subclass must set before use. Queries match either the plain ad path or a single segment
 * used as a page name filter. Inserts ignore conflicting rows, and bulk inserts run in one
 * transaction. The query, insert, update and delete paths catch a locked database and return null
 * or zero instead.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.ContentSourceConfig;
import com.velvetro.utils.common.helpers.Logger;

public class AdsContentProvider extends BaseContentProvider {

	private static final String TAG = AdsContentProvider.class.getSimpleName();

	/**
	 * Left unset here, so getDbHelper would throw NullPointerException until a subclass assigns
	 * it, as AdsContentProvider_ does in onCreate.
	 */
	protected ContentSourceConfig contentSourceConfig;

	private static final int CONTENT_AD = 0;
	private static final int CONTENT_AD_BY_TAG = 1;

	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/*
	 * URI matches for sURLMatcher
	 */
	static {
		sURLMatcher.addURI("com.free.stuff.craigslist.app.for.android.provider.AdsContentProvider", "ad", CONTENT_AD);
		// A single path segment is taken as a page name tag.
		sURLMatcher.addURI("com.free.stuff.craigslist.app.for.android.provider.AdsContentProvider", "*", CONTENT_AD_BY_TAG);
	}

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = null;

		switch (sURLMatcher.match(uri)) {
		case CONTENT_AD_BY_TAG:
			String tag = uri.getLastPathSegment();
			// An empty last segment keeps the caller's selection; otherwise the caller's selection
			// and arguments are replaced, not combined. The case then falls through into the plain
			// query.
			if (!TextUtils.isEmpty(tag)) {
				selection = "ads.page_name = ?";
				selectionArgs = new String[] {tag};
			}
		case CONTENT_AD:
			try {
				SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
				// LEFT JOIN keeps ads that have no read_ads row; their read_ads columns come back
				// null.
				queryBuilder.setTables("ads LEFT JOIN read_ads ON ads.ad_id = read_ads._id");
				// Strict mode makes SQLiteQueryBuilder reject selections that would break out of
				// the WHERE clause.
				queryBuilder.setStrict(true);
				// A null projection returns all columns of both joined tables.
				c = queryBuilder.query(getDbHelper().getReadableDatabase(), null, selection, selectionArgs, null, null, sortOrder);
			} catch (SQLiteDatabaseLockedException ignored) {
			}
			break;
		}

		// A locked database or an unmatched URI leaves c null, and null is returned without a
		// notification URI.
		if (c != null) {
			c.setNotificationUri(getContentResolver(), uri);
		}

		return c;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int processed = 0;

		switch (sURLMatcher.match(uri)) {
		case CONTENT_AD_BY_TAG:
		case CONTENT_AD:
			if (values != null) {
				SQLiteDatabase db = getDbHelper().getWritableDatabase();
				// One transaction covers the whole batch; if an exception escapes the loop,
				// endTransaction runs without the success mark and every row is rolled back.
				db.beginTransaction();
				try {
					for (ContentValues contentValues : values) {
						// insert returns null for null values, conflicts and a locked database, so
						// each counts as skipped; for example 10 values with 3 conflicts give
						// processed 7 and a log of 3 skipped.
						processed += insert(db, uri, contentValues) != null ? 1 : 0;
					}
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			break;
		}

		if (values != null) {
			Logger.d(TAG, "Skipped in total: " + (values.length - processed) + ", Added: " + processed);
		}

		return processed;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return insert(getDbHelper().getWritableDatabase(), uri, values);
	}

	/**
	 * Takes the database from the caller so bulkInsert can reuse its single transaction.
	 */
	public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
		if (values == null) {
			return null;
		}

		try {
			// With CONFLICT_IGNORE a blocked row yields -1, so the id check below turns it into
			// null.
			long id; id = db.insertWithOnConflict("ads", null, values, SQLiteDatabase.CONFLICT_IGNORE);

			if (id > 0) {
				return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
						.authority("com.free.stuff.craigslist.app.for.android.provider.AdsContentProvider")
						.appendPath("ad")
						.appendPath(String.valueOf(id)).build();
			}
		} catch (SQLiteDatabaseLockedException ignored) {
		}

		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deleted = 0;

		try {
			// The URI is not used; selection alone picks the rows, and a null selection deletes
			// every ad.
			deleted = getDbHelper().getWritableDatabase().delete("ads", selection, selectionArgs);
		} catch (SQLiteDatabaseLockedException ignored) {
		} catch (SQLiteFullException e) {
			// When the database is full, vacuum runs and 0 is reported; the delete is not retried.
			vacuum();
		}

		return deleted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int updated = 0;

		try {
			// As in delete, the URI is ignored and selection alone chooses the rows.
			updated = getDbHelper().getWritableDatabase().update("ads", values, selection, selectionArgs);
		} catch (SQLiteDatabaseLockedException ignored) {
		}

		return updated;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

}
