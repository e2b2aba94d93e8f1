/*
 * Holds a SearchFieldsState in an ordinary field, so get returns exactly the last value passed to
 * the constructor or to set, null included, with no shared caching.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.SearchFieldsState;

public final class SearchFieldsStateAccessorCustom extends BaseSearchFieldStatesAccessor {

    private static final String TAG = "SearchFieldsStateAccessorCustom";

    private SearchFieldsState state;

    public SearchFieldsStateAccessorCustom(SearchFieldsState state) {
        super();
        this.state = state;
    }

    @Override
    public SearchFieldsState get() {
        return state;
    }

    @Override
    public void set(SearchFieldsState state) {
        this.state = state;
    }

}
