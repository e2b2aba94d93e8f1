/*
 * Holds the full set of search fields and hands out the subset that applies to a given href.
 * fromCursor walks every row, turns each into a SearchFilter and appends its fields. The stored
 * array is thus all rows' fields joined in row order.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.ArrayList;

public final class SearchFields extends BaseEntity
{
	private SearchField[] fields;

	public SearchField[] getFields()
	{
		return getFields(null);
	}

	public SearchField[] getFields(String href)
	{
		// A null or empty href returns the stored array itself, which may be null; any other href
		// returns a new, possibly empty, array.
		if (TextUtils.isEmpty(href)) return fields;
		ArrayList<SearchField> searchFields = new ArrayList<>();
		if (fields != null)
		{
			for (SearchField field : fields)
			{
				// Example: forHrefs ["a","b"] and notForHrefs ["b"]; href "a" keeps the field, "b"
				// drops it as excluded, and "c" drops it as not listed.
				if (field != null && (field.getForHrefs() == null || StringArrayHelper.findItemAtArray(field.getForHrefs(), href) >= 0)
						&& (field.getNotForHrefs() == null || StringArrayHelper.findItemAtArray(field.getNotForHrefs(), href) < 0)) searchFields.add(field);
			}
		}
		return searchFields.toArray(new SearchField[searchFields.size()]);
	}

	public void setFields(SearchField[] fields)
	{
		this.fields = fields;
	}

	private SearchFields() {}

	public SearchFields(Parcel parcel)
	{
		setFields(createParcelableArray(parcel, SearchField.class));
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelableArray(getFields(), 0);
	}

	public static SearchFields fromCursor(Cursor cursor)
	{
		return fromCursor(cursor, false);
	}

	public static SearchFields fromCursor(Cursor cursor, boolean closeCursor)
	{
		SearchFields result = new SearchFields();
		// A null, closed or empty cursor yields a SearchFields with null fields, and such a cursor
		// is not closed here even when closeCursor is true.
		if (cursor != null && !cursor.isClosed() && cursor.getCount() != 0)
		{
			SearchField[] resultFields = null;
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				SearchFilter searchFilter = SearchFilter.fromCursor(cursor);
				if (searchFilter != null)
				{
					resultFields = mergeFields(resultFields, searchFilter.getFields());
				}
				cursor.moveToNext();
			}
			result.setFields(resultFields);
			if (closeCursor && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	private static SearchField[] mergeFields(SearchField[] original, SearchField[] merging)
	{
		return ArrayHelper.mergeArrays(original, merging, SearchField.class);
	}
}
