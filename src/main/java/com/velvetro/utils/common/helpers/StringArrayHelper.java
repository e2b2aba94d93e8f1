package com.velvetro.utils.common.helpers;

import android.text.TextUtils;

import com.elsanix.library.model.extra.BubbleStringComparator;

import java.util.Arrays;

/**
 * Contains methods to work with arrays.
 *
 */
public class StringArrayHelper extends ArrayHelper {

	/**
	 * Checks whether array has certain value.
	 * 
	 * @param array
	 * @param value
	 * @return
	 */
	public static boolean stringArrayHasItem(String[] array, String value) {
		if (array == null || array.length == 0 || TextUtils.isEmpty(value)) {
			return false;
		} else {
			// Any non-negative binarySearch result counts as found.
			return findItemAtArray(array, value) >= 0;
		}
	}

	/**
	 * Finds and returns the position of specified search string in source
	 * array.
	 * 
	 * @param array
	 * @param searchString
	 * @return
	 */
	public static int findItemAtArray(String[] array, String searchString) {
		// to do these, we need sorted arrays
		array = optimizeArray(array);

		if (array == null || array.length == 0
				|| TextUtils.isEmpty(searchString)) {
			return -1;
		} else {
			// The search uses natural String order, while the sort uses BubbleStringComparator.
			// The two orders must agree, or the lookup can miss an item that is present.
			return Arrays.binarySearch(array, searchString);
		}
	}

	/**
	 * Checks whether string source array has non-empty items.
	 * 
	 * @param array
	 * @return
	 */
	public static boolean isArrayEmpty(String[] array) {
		// Empty strings count as missing items, unlike the Object[] version, which only skips
		// nulls.
		if (array != null) {
			for (String item : array) {
				if (!TextUtils.isEmpty(item)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns the sorted source string array without null values.
	 * 
	 * @param array
	 * @return
	 */
	public static String[] optimizeArray(String[] array) {
		return optimizeArray(array, String.class, new BubbleStringComparator());
	}

	public static String arrayToString(String[] stringArray) {
		if (stringArray == null || stringArray.length == 0) {
			// Null and empty arrays both give "[]". Null items print as "null".
			return "[]";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		int i = 0;
		for (String s : stringArray) {
			sb.append(s);
			if (i < stringArray.length - 1) {
				sb.append(", ");
			}
			i++;
		}
		sb.append("]");
		return sb.toString();
	}
}
