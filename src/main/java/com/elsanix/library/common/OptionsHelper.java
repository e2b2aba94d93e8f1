/*
 * Converts option values in place to the LONG type, taking the name from toValue() and the number
 * from toDisplayName(), and returns the same array. Values already of type LONG are left alone.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.JSONValue;

public final class OptionsHelper
{

	public static JSONValue[] normalizeOptions(final JSONValue[] options)
	{

		if (options != null && options.length > 0)
		{
			for (final JSONValue value : options)
			{
				if (value.getType() != JSONValue.SearchFieldValueType.LONG)
				{
					final String name = (String) value.toValue();
					final String longValue = (String) value.toDisplayName();
					value.setName(name);
					// A display name that is not a decimal long makes parseLong throw, and options
					// earlier in the array stay converted.
					value.setLongValue(Long.parseLong(longValue));
					value.setType(JSONValue.SearchFieldValueType.LONG);
				}
			}
		}

		return options;
	}

}
