/*
 * Reads single typed values from a cursor by column name. It returns defaults instead of failing
 * when the cursor is null, closed or lacks the column.
 */
package com.elsanix.library.db;

import android.database.Cursor;

/**
 * Helper for safe retrieving data from the cursor.
 */
public final class CursorHelper {
	public static int intFromCursor(Cursor cursor, String colName) {
		if (cursor == null || cursor.isClosed())
			return -1;

		// A cursor that has not yet moved sits at -1, so the first row is selected before reading.
		// A cursor that is already positioned is read where it is.
		if (cursor.getPosition() == -1) {
			cursor.moveToFirst();
		}

		// The defaults differ by case: -1 for a null or closed cursor, but 0 when the column name
		// is absent.
		int value = 0;

		int colIndex = cursor.getColumnIndex(colName);
		if (colIndex >= 0) {
			value = cursor.getInt(colIndex);
		}

		return value;
	}

	public static boolean boolFromCursor(Cursor cursor, String colName) {
		if (cursor == null || cursor.isClosed())
			return false;

		if (cursor.getPosition() == -1) {
			cursor.moveToFirst();
		}

		boolean value = false;

		int colIndex = cursor.getColumnIndex(colName);
		if (colIndex >= 0) {
			// Only the text "1" counts as true, which matches how a boolean put into ContentValues
			// is stored as integer 1.
			value = "1".equals(cursor.getString(colIndex));
		}

		return value;
	}

	public static String stringFromCursor(Cursor cursor, String colName) {
		if (cursor == null || cursor.isClosed())
			return "";

		if (cursor.getPosition() == -1) {
			cursor.moveToFirst();
		}

		String value = "";

		int colIndex = cursor.getColumnIndex(colName);
		if (colIndex >= 0) {
			value = cursor.getString(colIndex);
		}

		return value;
	}

	public static boolean equals(Cursor cursor1, Cursor cursor2) {
		if (cursor1 == null && cursor2 == null) {
			return true;
		}

		if (cursor1 == null && cursor2 != null) {
			return false;
		}

		if (cursor1 != null && cursor2 == null) {
			return false;
		}

		return cursor1.equals(cursor2);
	}
}
