/*
 * Looks up categories through the app's content resolver. Each lookup passes a query keyword as
 * the selection and an id or href as the single argument, then builds Category objects from the
 * cursor with Category.fromCursor. breadcrumbs climbs parent links with one query per level and
 * joins the names, root first. Each query method closes its cursor in finally; on an exception it
 * logs only in debug builds and returns null.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.Stack;

public final class CategoriesContentProviderProxy {

	private static final String TAG = CategoriesContentProviderProxy.class.getSimpleName();

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	public String breadcrumbs(Category param, boolean allOther) {
		if (param == null) {
			return null;
		}

		// The stack holds the category, then each ancestor, so pops come out root first: for C
		// under B under A it pushes C, B, A and pops A, B, C, giving "A / B / C / " with A
		// upper-cased.
		Stack<Category> stack = new Stack<Category>();
		stack.push(param);

		Category parent = parent(param);
		while (parent != null) {
			stack.push(parent);
			parent = parent(parent);
		}

		String instance = null;
		StringBuilder builder = new StringBuilder();

		int size = stack.size();
		// Only true when the category has no parent (a stack of one) and the caller asked for the
		// "all of" form.
		boolean firstOfAll = size <= 1 && allOther;

		boolean first = true;
		while (size > 0) {

			Category category = stack.pop();
			--size;

			String temp = category.getName();
			if (!TextUtils.isEmpty(temp)) {
				// Only the first non-empty name, the root-most one, is upper-cased; empty names
				// are skipped along with their separators.
				if (first) {
					first = false;
					builder.append(upperCase(temp) + " / ");
				} else {
					builder.append(temp + " / ");
				}
			}
		}

		instance = builder.toString();

		// Without the "all of" suffix, the trailing " / " is cut, then any trailing ": ", so "A /
		// B / C / " becomes "A / B / C".
		if (!firstOfAll) {
			instance = StringTrimmer.trimRight(instance, " / ");
			instance = StringTrimmer.trimRight(instance, ": ");
		} else {
			// A lone category keeps its trailing separator and gets the resource text and its own
			// name appended, each word capitalized; if either is empty, the result stays as the
			// upper-cased name plus " / ".
			ResourcesManager manager = ResourcesManager.getInstance();
			String allOf = manager.getString(R.string.common_all_of);

			String alternate = param.getName();
			if (!TextUtils.isEmpty(allOf) && !TextUtils.isEmpty(alternate)) {
				String temp = WordCapitalize.capitalizeEveryWord(allOf + " " + alternate);
				instance += temp;
			}
		}

		return instance;
	}

	private String upperCase(String param) {
		return !TextUtils.isEmpty(param) ? param.toUpperCase() : param;
	}

	/**
	 * Returns null for null input or a parent id of 0 or less, so those count as having no parent;
	 * a failed query also yields null and ends the breadcrumb climb.
	 */
	private Category parent(Category param) {
		Category instance = null;

		if (param != null && param.getParentId() > 0) {

			Cursor cursor = null;
			try {
				cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY ID", new String[] { String.valueOf(param.getParentId()) }, null);
				instance = Category.fromCursor(cursor, true);
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG)
					Logger.e(TAG, null, e);
			} finally {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			}
		}

		return instance;
	}

	public Category[] root() {
		Cursor cursor = null;
		try {
			// Top-level categories are those queried with parent id "0".
			cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT SUB BY ID", new String[] { "0" }, null);

			Category[] instance = null;

			if (cursor != null) {

				int i = 0;
				// The array is sized from getCount and filled row by row from the first; a null
				// cursor gives null rather than an empty array.
				instance = new Category[cursor.getCount()];

				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					instance[i++] = Category.fromCursor(cursor);

					cursor.moveToNext();
				}

			}

			return instance;
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return null;
	}

	public Category byId(int param) {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY ID INC PERSONALS", new String[] { String.valueOf(param) }, null);

			// A null or empty cursor, or any exception, leads to the null at the end.
			if (cursor != null && cursor.getCount() > 0) {
				return Category.fromCursor(cursor);
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return null;
	}

	public Category topByHref(String param) {
		Cursor cursor = null;
		try {
			// The same pattern as byId, keyed by href, using the top-level query keyword that
			// includes personals.
			cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT TOP BY HREF INC PERSONALS", new String[] { param }, null);

			if (cursor != null && cursor.getCount() > 0) {
				return Category.fromCursor(cursor);
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return null;
	}

	public Category byHref(String href) {
		Cursor cursor = null;
		try {
			// Unlike topByHref, this query keyword does not include personals.
			cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY HREF", new String[] { href }, null);

			if (cursor != null && cursor.getCount() > 0) {
				return Category.fromCursor(cursor);
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return null;
	}

}
