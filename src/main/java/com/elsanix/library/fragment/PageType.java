/*
 * Names the page kinds; unknown covers a page that is none of the others.
 */
package com.elsanix.library.fragment;

public enum PageType {
    locations,
    categories,
    favorites,
    searches,
    settings,
    post,
    unknown
}
