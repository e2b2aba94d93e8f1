/*
 * Subclasses implement the no-argument showSearchFilters and read the Search stored just before
 * that call through getSearch.
 */
package com.elsanix.library.model;

import com.elsanix.library.receivers.SearchFiltersActivator;

public abstract class SearchFiltersActivatorListener implements SearchFiltersActivator.OnShowSearchFiltersListener {

    protected Search search;

    protected Search getSearch() {
        return search;
    }

    public void showSearchFilters(final Search search) {
        this.search = search;
        showSearchFilters();
    }

}
