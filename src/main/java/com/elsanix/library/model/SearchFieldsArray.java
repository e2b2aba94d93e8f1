/*
 * Gives a SearchField array the generic ArrayWrapper type.
 */
package com.elsanix.library.model;

import com.velvetro.aspects.classes.ArrayWrapper;

public final class SearchFieldsArray extends ArrayWrapper<SearchField>
{
	public SearchFieldsArray(SearchField[] array)
	{
		super(array);
	}
}
