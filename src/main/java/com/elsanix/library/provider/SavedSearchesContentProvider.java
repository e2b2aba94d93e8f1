/*
 * Serves a "saved_searches" SQLite table through three URI paths under any authority. The
 * saved_search and saved_search_inc_ppp paths read fixed columns; unless the selection is exactly
 * "_id", each row is copied into a MatrixCursor with a category name looked up by href through the
 * category provider. The plain path then runs rows through filteredCursor, which, with the
 * personals preference off, keeps only rows whose href is empty or whose top category's href is
 * outside Constants.PERSONALS_HREFS; inc_ppp skips that filter. The projection path returns the
 * caller's projection unfiltered. Writes go straight to the table for any URI.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSourceConfig;
import com.velvetro.utils.common.helpers.StringArrayHelper;

public class SavedSearchesContentProvider extends BaseContentProvider {

	protected ContentSourceConfig contentSourceConfig;

	private static final int CONTENT_SAVED_SEARCH = 0;

	private static final int CONTENT_SAVED_SEARCH_INC_PPP = 1;

	private static final int CONTENT_SAVED_SEARCH_PROJECTION = 2;

	private static final String TAG = SavedSearchesContentProvider.class
			.getSimpleName();

	private static final UriMatcher sURLMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		sURLMatcher.addURI("*", "saved_search", CONTENT_SAVED_SEARCH);
		sURLMatcher.addURI("*", "saved_search_inc_ppp",
				CONTENT_SAVED_SEARCH_INC_PPP);
		sURLMatcher.addURI("*", "saved_search_projection",
				CONTENT_SAVED_SEARCH_PROJECTION);
	}

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	/**
	 * With personals enabled the same cursor comes back untouched, which query detects by identity
	 * to avoid closing it. Otherwise rows are copied into a new MatrixCursor: empty href keeps the
	 * row, a known top category outside PERSONALS_HREFS keeps it, and a personals href or a
	 * non-empty href with no top category drops it.
	 */
	private Cursor filteredCursor(Cursor cursor, Uri uri) {
		boolean personalsEnabled = (Boolean) Prefs.getInstance().getUserPreferences()
				.personalsEnabled().get();
		if (personalsEnabled) {
			return cursor;
		}
		String[] columns;
		int categoryNameIndex = cursor
				.getColumnIndex("category_name");
		boolean containsCategoryName = categoryNameIndex >= 0;
		// The output mirrors the input: with a category_name column the copy uses ALL_COLUMNS and
		// carries the name, otherwise COLUMNS and no category value.
		if (containsCategoryName) {
			columns = Contract.SavedSearch.ALL_COLUMNS;
		} else {
			columns = Contract.SavedSearch.COLUMNS;
		}
		MatrixCursor newCursor = new MatrixCursor(columns);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String categoryName = containsCategoryName ? cursor
					.getString(categoryNameIndex) : null;
			if (TextUtils.isEmpty(categoryName)) {
				// A missing name becomes "" so the category column still receives a value.
				categoryName = "";
			}
			String href = cursor.getString(cursor
					.getColumnIndex("href"));
			boolean emptyHref = TextUtils.isEmpty(href);
			Category topCategory = null;
			if (!emptyHref) {
				topCategory = ContentProvidersHelper.categories().topByHref(
						href);
			}
			if (topCategory != null) {
				String hrefTop = topCategory.getHref();
				int hrefIndex = StringArrayHelper.findItemAtArray(
						Constants.PERSONALS_HREFS, hrefTop);
				if (hrefIndex < 0) {
					if (containsCategoryName) {
						joinItem(newCursor, cursor, categoryName);
					} else {
						joinItem(newCursor, cursor, null);
					}
				}
			} else if (emptyHref) {
				if (containsCategoryName) {
					joinItem(newCursor, cursor, categoryName);
				} else {
					joinItem(newCursor, cursor, null);
				}
			}
			cursor.moveToNext();
		}
		return newCursor;
	}

	/**
	 * Null-safe and skips an already closed cursor, so a cursor can be passed here more than once.
	 */
	private void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		MatrixCursor newCursor = null;
		boolean incPPP = false;
		switch (sURLMatcher.match(uri)) {
		case CONTENT_SAVED_SEARCH_INC_PPP:
			// The inc_ppp path shares the saved_search query and differs only in skipping
			// filteredCursor afterwards.
			incPPP = true;
			// falls through
		case CONTENT_SAVED_SEARCH:
			cursor = getDbHelper().getReadableDatabase().query(
					"saved_searches", Contract.SavedSearch.COLUMNS,
					selection, selectionArgs, null, null, sortOrder);
			// A selection of exactly "_id" skips the category join, so the returned rows have no
			// category column.
			if (TextUtils.equals(selection, "_id")) {
				if (incPPP) {
					if (cursor != null) {
						cursor.setNotificationUri(getContentResolver(), uri);
					}
					return cursor;
				} else {
					Cursor nCursor = filteredCursor(cursor, uri);
					// Closing the source only when a copy replaced it keeps the returned cursor
					// open when filteredCursor passed it through.
					if (nCursor != cursor) {
						closeCursor(cursor);
					}
					cursor = nCursor;
					if (cursor != null) {
						cursor.setNotificationUri(getContentResolver(), uri);
					}
					return cursor;
				}
			}
			newCursor = new MatrixCursor(Contract.SavedSearch.ALL_COLUMNS);
			String href;
			String prevHref = null;
			String category = " ";
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				href = cursor.getString(cursor
						.getColumnIndex("href"));
				// The lookup runs only when the href changes from the previous row (or the
				// previous one was empty); hrefs a, a, b cost two lookups.
				if (TextUtils.isEmpty(prevHref)
						|| !TextUtils.equals(prevHref, href)) {
					Cursor categoryCursor = getContentResolver().query(
							Contract.Category.contentUri, null,
							"SELECT BY HREF", new String[] { href },
							null);
					if (categoryCursor != null) {
						Category item = Category.fromCursor(categoryCursor, true);
						if (!categoryCursor.isClosed()) {
							categoryCursor.close();
						}
						if (item != null) {
							// category persists across rows: the first row defaults to " ", and a
							// row whose lookup finds no item reuses the previous row's name.
							category = item.getName();
						}
					}
				}
				joinItem(newCursor, cursor, category);
				cursor.moveToNext();
				prevHref = href;
			}
			// The source is closed once all rows are copied; the MatrixCursor stands in for it
			// from here.
			closeCursor(cursor);
			cursor = newCursor;
			break;
		case CONTENT_SAVED_SEARCH_PROJECTION:
			// Returned directly: no category join, no filtering and no notification URI.
			return getDbHelper().getReadableDatabase().query(
					"saved_searches", projection, selection, selectionArgs,
					null, null, sortOrder);
		}
		if (incPPP) {
			if (cursor != null) {
				cursor.setNotificationUri(getContentResolver(), uri);
			}
			return cursor;
		} else {
			Cursor nCursor = filteredCursor(cursor, uri);
			if (nCursor != cursor) {
				closeCursor(cursor);
			}
			cursor = nCursor;
			if (cursor != null) {
				cursor.setNotificationUri(getContentResolver(), uri);
			}
			return cursor;
		}
	}

	/**
	 * RowBuilder.add fills columns left to right, so this order must line up with
	 * Contract.SavedSearch.COLUMNS when category is null and with ALL_COLUMNS when it is not.
	 * Columns are found by name, so the source cursor's own order does not matter.
	 */
	public static void joinItem(MatrixCursor newCursor, Cursor cursor,
			String category) {
		int idIndex = cursor
				.getColumnIndex("_id");
		int timestampIndex = cursor
				.getColumnIndex("timestamp");
		int nameIndex = cursor
				.getColumnIndex("name");
		int queryIndex = cursor
				.getColumnIndex("query");
		int hrefIndex = cursor.getColumnIndex("href");
		int badgeValueIndex = cursor
				.getColumnIndex("badge_value");
		int objectIndex = cursor.getColumnIndex("object");
		int agentIdIndex = cursor.getColumnIndex("agent_id");
		MatrixCursor.RowBuilder row = newCursor
				.newRow()
				.add(cursor.getInt(idIndex))
				.add(cursor.getLong(timestampIndex))
				.add(cursor.getString(nameIndex))
				.add(cursor.getString(queryIndex))
				.add(cursor.getString(hrefIndex))
				.add(cursor.getInt(badgeValueIndex))
				.add(cursor.getInt(agentIdIndex));
		if (category != null) {
			row.add(category);
		}
		row.add(cursor.getBlob(objectIndex));
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE deletes any conflicting row and inserts the new one, so saving a
        // duplicate returns the new row id.
        long id = getDbHelper().getWritableDatabase().insertWithOnConflict("saved_searches",
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id > 0) {
            return new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.free.stuff.craigslist.app.for.android.provider.SavedSearchesContentProvider")
                    .appendPath("saved_search").appendPath(String.valueOf(id)).build();
		} else {
            return null;
        }
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return getDbHelper().getWritableDatabase()
				.delete("saved_searches", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return getDbHelper().getWritableDatabase()
				.update("saved_searches", values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
