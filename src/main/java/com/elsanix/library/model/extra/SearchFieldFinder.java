package com.elsanix.library.model.extra;

import com.elsanix.library.model.SearchField;

import java.util.Arrays;
import java.util.Comparator;

public final class SearchFieldFinder {

    /**
     * Returns field from array that was searched or null if not found.
     *
     * @param array the array
     * @param name the name
     * @return the search field
     */
    public static SearchField find(SearchField[] array, String name) {
        // A null array or no match returns null; null entries are skipped and the first match
        // wins.
        if (array != null) {
            for (SearchField field : array) {
                if (field != null && field.is(name)) {
                    return field;
                }
            }
        }

        return null;
    }

    /**
     * Returns field from array that was searched or null if not found.
     *
     * @param array the array to search in
     * @param name the name
     * @return the search field
     */
    public static SearchField findByName(SearchField[] array, String name) {
        // Reorders the caller's array as a side effect.
        if (array != null) {
            // Sort array for binary search; the given array is sorted in place.
            Arrays.sort(array, new Comparator<SearchField>() {
                @Override
                public int compare(SearchField lhs, SearchField rhs) {
                    // Elements with a null entry or null name compare equal to everything, which
                    // can leave the array not truly sorted and make the binary search miss a
                    // present name.
                    if (lhs != null && rhs != null) {
                        if (lhs.getName() != null && rhs.getName() != null) {
                            return lhs.getName().compareTo(rhs.getName());
                        }
                    }
                    // todo: find more natural way to compare fields.
                    return 0;
                }
            });

            // Binary search should be very fast compared to linear search.
            int pos = Arrays.binarySearch(array, new SearchField(name));
            // Any one of several equal names may be returned.
            if (pos >= 0) {
                return array[pos];
            }
        }

        return null;
    }
}
