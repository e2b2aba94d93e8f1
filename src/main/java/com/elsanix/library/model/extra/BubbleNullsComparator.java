/*
 * Orders values by their natural ordering, puts null before any non-null value and treats two
 * nulls as equal; for example [b, null, a] sorts to [null, a, b].
 */
package com.elsanix.library.model.extra;

import java.util.Comparator;

/**
 * Bubble comparator for working with null values.
 */
public class BubbleNullsComparator<T extends Comparable<T>> implements Comparator<T> {
    @Override
    public int compare(T lhs, T rhs) {
        if (lhs == null && rhs == null)
            return 0;
        if (lhs == null)
            return -1;
        if (rhs == null)
            return 1;

        return lhs.compareTo(rhs);
    }
}
