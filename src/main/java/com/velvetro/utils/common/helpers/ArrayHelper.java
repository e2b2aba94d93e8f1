package com.velvetro.utils.common.helpers;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Contains methods to work with arrays.
 *
 */
public class ArrayHelper {

	/**
	 * Returns the source array without null values.
	 * 
	 * @param source
	 * @param clazz
	 * @param comparator
	 * @param <T>
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] optimizeArray(T[] source, Class<T> clazz,
			Comparator<T> comparator) {
		// Null or empty input is returned as is; nothing is sorted and no copy is made.
		if (source == null || source.length == 0) {
			return source;
		}

		// Sorting happens in place, so the caller's array is reordered too. The comparator must
		// put nulls first, or nulls further on survive.
		if (comparator != null) {
			Arrays.sort(source, comparator);
		}

		int length = source.length;
		int count = 0;
		// Counts only the leading run of nulls. Example: [null, null, "a", "b"] gives count 2 and
		// a result of length 2.
		for (int i = 0; i < length; i++) {
			if (source[i] == null) {
				count++;
			} else {
				break;
			}
		}

		// clazz sets the runtime component type, which makes the unchecked cast hold.
		T[] result = (T[]) Array.newInstance(clazz, source.length - count);
		System.arraycopy(source, count, result, 0, result.length);
		return result;
	}

	/**
	 * Checks whether source array has non-null items.
	 * 
	 * @param array
	 * @return
	 */
	public static boolean isArrayEmpty(Object[] array) {
		if (array != null) {
			for (Object item : array) {
				if (item != null) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Merges two source arrays to one result array.
	 * 
	 * @param first
	 * @param second
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] mergeArrays(T[] first, T[] second, Class<T> clazz) {
		// When second is null or empty, first itself is returned, not a copy, and it may be null.
		if (second == null || second.length == 0) {
			return first;
		}

		// A null first counts as length 0, so the result then holds only second's items.
		int firstLength = (first != null) ? first.length : 0;
		T[] result = (T[]) Array.newInstance(clazz, firstLength
				+ second.length);
		int i = 0;
		if (first != null) {
			for (T t : first) {
				result[i++] = t;
			}
		}

		for (T t : second) {
			result[i++] = t;
		}

		return result;
	}
}
