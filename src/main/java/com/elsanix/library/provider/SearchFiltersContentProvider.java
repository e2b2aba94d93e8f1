/*
 * Read-only content provider: query builds a fresh MatrixCursor from contentSourceConfig's
 * SearchFiltersConfig, and onFileObserverEvent reloads that config when a filter file changes.
 * insert, update, delete and getType change nothing and return null or 0. contentSourceConfig is
 * not assigned in this class, so it must be set before a query or a file event arrives.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.SearchFilter;
import com.elsanix.library.model.SearchFiltersConfig;

/**
 * Serves the search filters of a category href: one row for the "common" filter and one for the
 * href's own filter, each {_id, marshalled SearchFilter}. Filters come from the
 * "&lt;source&gt;filter_&lt;name&gt;.json" files of the current content source.
 */
public class SearchFiltersContentProvider extends BaseContentProvider {

	private static final int CONTENT_SEARCH_FILTER = 0;
	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// The "*" authority matches any authority, so only the path decides whether the URI
		// matches.
		sURLMatcher.addURI("*", Contract.SearchFilter.CONTENT_URI_PATH, CONTENT_SEARCH_FILTER);
	}

	protected ContentSourceConfig contentSourceConfig;

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(Contract.SearchFilter.COLUMNS);
		// Both the path and the exact selection string must match. Otherwise the cursor comes back
		// with no rows, still with its notification URI set.
		if (sURLMatcher.match(uri) == CONTENT_SEARCH_FILTER
				&& Contract.SearchFilter.SELECT_FILTER_BY_HREF.equals(selection)) {
			SearchFiltersConfig filters = contentSourceConfig.getSearchFiltersConfig();
			// The common filter always goes first, when it exists. selectionArgs {"cars"} gives up
			// to two rows, common then cars, while {"common"} gives one row rather than a
			// duplicate, and null or empty selectionArgs give only the common row.
			joinItem(cursor, filters.get("common"));
			if (selectionArgs != null && selectionArgs.length > 0 && !"common".equals(selectionArgs[0])) {
				joinItem(cursor, filters.get(selectionArgs[0]));
			}
		}
		// Setting the notification URI lets a change notified on this URI reach observers of the
		// returned cursor.
		cursor.setNotificationUri(getContentResolver(), uri);
		return cursor;
	}

	private void joinItem(MatrixCursor cursor, SearchFilter filter) {
		// A filter that is absent from the config adds no row, so the cursor can have zero, one or
		// two rows.
		if (filter != null) {
			cursor.newRow().add(filter.getId()).add(filter.marshall());
		}
	}

	/**
	 * A changed filter file drops the loaded filters, which load again on the next query.
	 */
	public void onFileObserverEvent(Object fileObserver, Integer event, String path, String fileName) {
		if (fileName != null && fileName.contains("filter_")) {
			switch (event) {
				case FileObserver.CLOSE_WRITE:
				case FileObserver.MOVED_TO:
					// On CLOSE_WRITE or MOVED_TO the filters reload and observers of the filter
					// URI are notified, so open cursors learn to query again.
					contentSourceConfig.getSearchFiltersConfig().reload();
					LocalLoaderManager.notifyContentResolver(Contract.SearchFilter.contentUri, null);
					break;
				case FileObserver.DELETE:
					// A deletion reloads the filters but sends no notification, so cursors already
					// open keep their rows until they query again.
					contentSourceConfig.getSearchFiltersConfig().reload();
					break;
			}
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
