/*
 * Serves URL-pattern data, parsed from the JSON file named by Constants.MAP_URL_PATTERNS, as a
 * read-only, one-row content provider. getUrlPatterns parses the file through loadJsonObj on first
 * use and caches the result, and clearCache drops it so the next query parses again.
 * onFileObserverEvent ties them together: a write or move-in of the watched file clears the cache
 * and notifies Contract.UrlPatterns.contentUri, while a delete only clears. The cache methods
 * synchronize on the provider instance, so a reset cannot interleave with a lazy load.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.UrlPatterns;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class UrlPatternsContentProvider extends BaseContentProvider {
	private static final String TAG = UrlPatternsContentProvider.class.getSimpleName();

	private static final int CONTENT_URL_PATTERNS = 0;

	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sURLMatcher.addURI("*", "urlpatterns", CONTENT_URL_PATTERNS);
	}

	/**
	 * Only these file names trigger cache work in onFileObserverEvent; events for other files are
	 * ignored.
	 */
	private final String[] observableFileNames;
	private UrlPatterns urlPatterns;

	public UrlPatternsContentProvider() {
		observableFileNames = new String[] {
				Constants.MAP_URL_PATTERNS
		};
	}

	public synchronized void clearCache(Object sender, Runnable callback) {
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "clearCache");
		// The next getUrlPatterns call re-reads and re-parses the file.
		urlPatterns = null;
	}

	private synchronized UrlPatterns getUrlPatterns() {
		// If parsing yields null the cache stays null, so every later query retries the load.
		if (urlPatterns == null) {
			urlPatterns = UrlPatterns.parse(loadJsonObj(Constants.MAP_URL_PATTERNS));
		}
		return urlPatterns;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Created before matching, so an unmatched URI or missing patterns still return an empty
		// cursor with the expected columns, never null.
		MatrixCursor cursor = new MatrixCursor(Contract.UrlPatterns.COLUMNS);
		int contentType = sURLMatcher.match(uri);
		switch (contentType) {
		case CONTENT_URL_PATTERNS:
			UrlPatterns urlPatterns = getUrlPatterns();
			if (urlPatterns != null) {
				joinItem(cursor, urlPatterns);
			}
		break;
		}
		cursor.setNotificationUri(getContentResolver(), uri);
		return cursor;
	}

	/**
	 * The first value is the row count before adding, 0 for the only row, serving as its id; the
	 * second is the marshalled patterns.
	 */
	private void joinItem(MatrixCursor cursor, UrlPatterns item) {
		cursor
			.newRow()
			.add(cursor.getCount())
			.add(item.marshall());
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

	public synchronized void onFileObserverEvent(final Object fileObserver, Integer event, final String parentDir, final String fileName) {
		// The check is on the bare file name; parentDir is used only in the debug log.
		if (StringArrayHelper.stringArrayHasItem(observableFileNames, fileName)) {
			switch (event) {
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MOVED_TO:
				if (VelvetroApplication.DEBUG) Logger.d("DataMapsFileObserver", parentDir + " has changed");
				clearCache(this, null);
				// Notifying after the cache reset means observers that re-query get freshly parsed
				// patterns.
				LocalLoaderManager.notifyContentResolver(Contract.UrlPatterns.contentUri, null);
			break;
			// A delete clears the cache without notifying, so open cursors keep their data until
			// the next query tries to reload.
			case FileObserver.DELETE:
				clearCache(this, null);
			break;
			}
		}
	}
}
