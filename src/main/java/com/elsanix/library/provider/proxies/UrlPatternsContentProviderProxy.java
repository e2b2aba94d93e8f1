/*
 * Queries the url patterns URI through the shared content resolver and builds UrlPatterns from the
 * first row only; any further rows are ignored.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;

import com.elsanix.library.model.UrlPatterns;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

/**
 * Reads the url patterns row.
 */
public final class UrlPatternsContentProviderProxy {

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	public UrlPatterns query() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.UrlPatterns.contentUri, null, null, null, null);
			// Null comes back both when the resolver gives no cursor and when the cursor is empty,
			// and the finally closes the cursor either way.
			return cursor != null && cursor.moveToFirst() ? UrlPatterns.fromCursor(cursor) : null;
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
	}
}
