package com.velvetro.utils.common.helpers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Contains {@link java.util.Collection} methods realization.
 * 
 * @see java.util.Collection
 * 
 */
public class CollectionsHelper {

	/**
	 * Returns a new List object with copy of elements of the current one.
	 * 
	 * @param source
	 * @return
	 */
	public static <T> List<T> copyList(List<T> source) {
		// A null source stays null rather than becoming an empty list.
		if (source != null) {
			return new ArrayList<T>(source);
		}

		return source;
	}

	/**
	 * Null or empty input gives null, not an empty set. Duplicates collapse, so the set can be
	 * smaller than the list.
	 */
	public static HashSet<String> listToSet(List<String> list) {
		int size = (list != null) ? list.size() : 0;
		if (size > 0) {
			HashSet<String> set = new HashSet<String>(size);
			for (String item : list) {
				// null and empty values are not allowed
				if (!TextUtils.isEmpty(item)) {
					set.add(item);
				}
			}
			return set;
		} else {
			return null;
		}
	}
}
