/*
 * Merges two nullable arrays into a new list; for example, [a, a, b] and [b, c, c] give [a, a, b,
 * c], and two nulls give an empty list.
 */
package com.velvetro.utils.common.helpers

object ArrayHelperKotlin {
    /** The items of first, then those of second that first does not already hold (by equals). */
    @JvmStatic
    fun <T> merge(first: Array<T>?, second: Array<T>?): ArrayList<T> {
        val result = ArrayList<T>()
        first?.let { result.addAll(it) }
        second?.forEach { if (!result.contains(it)) result.add(it) }
        return result
    }
}
