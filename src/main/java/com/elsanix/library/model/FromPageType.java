/*
 * Lists the origins a page can be opened from, plus UNKNOWN.
 */
package com.elsanix.library.model;

public enum FromPageType {
    FROM_FAVORITES,
    FROM_SAVED_SEARCHES,
    FROM_TOP_LEVEL,
    FROM_MANAGE_ACCOUNTS,
    FROM_OUTSIDE_OF_APP,
    UNKNOWN
}
