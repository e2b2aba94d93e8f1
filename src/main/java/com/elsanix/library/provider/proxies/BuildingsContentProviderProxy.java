/*
 * Reads every row of the building URI through the shared content resolver into a Building array
 * sized from the cursor's count, and closes the cursor on every path, including a thrown
 * exception.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;

import com.elsanix.library.model.Building;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

/**
 * Reads all buildings, one per row.
 */
public final class BuildingsContentProviderProxy {

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	public Building[] query() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.Building.contentUri, null, null, null, null);
			// A null cursor gives null, while an empty table gives an empty array, so callers must
			// tell the two apart.
			if (cursor == null) {
				return null;
			}
			Building[] buildings = new Building[cursor.getCount()];
			// Rows fill the array in cursor order, one Building.fromCursor per moveToNext, so the
			// array holds getCount entries once every row is read.
			for (int i = 0; cursor.moveToNext(); i++) {
				buildings[i] = Building.fromCursor(cursor);
			}
			return buildings;
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
	}
}
