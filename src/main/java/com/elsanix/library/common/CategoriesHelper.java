/*
 * Converts a category cursor into a list, skipping header rows and moving the free_stuff_top entry
 * to the front.
 */
package com.elsanix.library.common;

import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.model.Category;

import java.util.ArrayList;

public class CategoriesHelper {
    static public ArrayList<Category> cursorToList(Cursor cursor) {
	if (cursor != null) {
	    final ArrayList<Category> getCategoriesList = new ArrayList<Category>();
	    // Reads from the first row to the end, leaving the cursor after its last row.
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
		Category item = Category.fromCursor(cursor);
		if (item != null && !item.isHeader()) {
		    String href = item.getHref();
		    // Each such item is inserted at index 0, so if two appear, the later one ends up
		    // first.
		    if (!TextUtils.isEmpty(href) && href.equals("free_stuff_top")) {
			getCategoriesList.add(0, item);
		    } else {
			getCategoriesList.add(item);
		    }
		}
		cursor.moveToNext();
	    }
	    return getCategoriesList;
	}
	// A null cursor gives an empty list rather than null.
	return new ArrayList<Category>();
	}
}
