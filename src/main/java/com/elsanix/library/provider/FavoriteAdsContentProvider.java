/*
 * Exposes the favorite_ads table of the content source's database through the ContentProvider
 * interface. getDbHelper takes the helper from contentSourceConfig, which must be assigned before
 * any call; FavoriteAdsContentProvider_ assigns it in onCreate. Only query checks the URI. Insert,
 * update and delete act on the table whatever URI is passed.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.ContentSourceConfig;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public class FavoriteAdsContentProvider extends BaseContentProvider {

	private static final String TAG = FavoriteAdsContentProvider.class.getSimpleName();

	private static final int CONTENT_FAVORITE_AD = 0;
	private static final UriMatcher sURLMatcher = new UriMatcher(-1);

	static {
		sURLMatcher.addURI("*", "favorite_ad", CONTENT_FAVORITE_AD);
	}

	protected ContentSourceConfig contentSourceConfig;

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The cursor stays null when the URI doesn't match or the database can't be opened, so
		// callers must handle a null result.
		Cursor cursor = null;

		try {
			switch (sURLMatcher.match(uri)) {
				case CONTENT_FAVORITE_AD:
					cursor = getDbHelper().getReadableDatabase().query("favorite_ads", Contract.FavoriteAd.COLUMNS,
							selection, selectionArgs, null, null, sortOrder);
					break;
			}
		} catch (SQLiteCantOpenDatabaseException e) {
			if (VelvetroApplication.DEBUG) Logger.e(TAG, "Can't get cursor", e);
		}

		if (cursor != null) {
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
		// CONFLICT_REPLACE deletes any row that clashes on a unique key and then inserts the new
		// one, so saving the same ad again replaces it instead of failing.
		long rowId = getDbHelper().getWritableDatabase().insertWithOnConflict("favorite_ads", null,
				values, SQLiteDatabase.CONFLICT_REPLACE);
		// insertWithOnConflict returns -1 on failure, which skips this branch and gives the null
		// result.
		if (rowId > 0) {
			return new Uri.Builder()
					.scheme(ContentResolver.SCHEME_CONTENT)
					.authority("com.free.stuff.craigslist.app.for.android.provider.FavoriteAdsContentProvider")
					.appendPath("favorite_ad")
					.appendPath(String.valueOf(rowId))
					.build();
		}
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Returns the number of rows removed; a null selection deletes every favorite ad.
		return getDbHelper().getWritableDatabase().delete("favorite_ads", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return getDbHelper().getWritableDatabase().update("favorite_ads", values, selection, selectionArgs);
	}
}
