/*
 * Maps a "reply_templates" SQLite table onto a content provider whose database helper comes from
 * contentSourceConfig, assigned by a subclass. Only query checks the URI against the
 * reply_template path; insert, update and delete act on the table for any URI. Only a database
 * that cannot be opened is caught, in query, where it yields null; write errors reach the caller.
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

public class ReplyTemplatesContentProvider extends BaseContentProvider {
	
	protected ContentSourceConfig contentSourceConfig;

	private static final int CONTENT_REPLY_TEMPLATE = 0;
	
	private static final String TAG = ReplyTemplatesContentProvider.class.getSimpleName();

	private static final UriMatcher sURLMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		// Matches reply_template under any authority; other paths leave query with a null cursor.
		sURLMatcher.addURI("*", "reply_template", CONTENT_REPLY_TEMPLATE);
	}

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
		String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		try {
			int match = sURLMatcher.match(uri);
			switch (match) {
			case CONTENT_REPLY_TEMPLATE:
				// The caller's projection is ignored in favour of Contract.ReplyTemplate.COLUMNS.
				cursor = getDbHelper().getReadableDatabase()
						.query("reply_templates", Contract.ReplyTemplate.COLUMNS,
								selection, selectionArgs, null, null, sortOrder);
			break;
			}
		} catch (SQLiteCantOpenDatabaseException e) {
			// The failure is logged only when the debug flag is set; the caller just sees null.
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
        // CONFLICT_FAIL aborts on a constraint conflict instead of ignoring or replacing the
        // existing row.
        long id = getDbHelper().getWritableDatabase().insertWithOnConflict("reply_templates",
                null, values, SQLiteDatabase.CONFLICT_FAIL);
        // A positive id builds a URI ending in reply_template/<id>, for example reply_template/7
        // for id 7; anything else returns null.
        if (id > 0) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.free.stuff.craigslist.app.for.android.provider.ReplyTemplatesContentProvider")
                    .appendPath("reply_template")
                    .appendPath(String.valueOf(id)).build();
		} else {
            return null;
        }
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Returns the number of rows removed by the caller's selection.
		return getDbHelper().getWritableDatabase()
				.delete("reply_templates", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return getDbHelper().getWritableDatabase()
				.update("reply_templates", values, selection, selectionArgs);
	}
}
