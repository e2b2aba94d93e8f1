/*
 * Reads value lists by key from a SearchFieldsState that subclasses supply through get and set.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;

import java.util.List;

public abstract class BaseSearchFieldStatesAccessor {

    public abstract SearchFieldsState get();

    public abstract void set(SearchFieldsState searchFieldState);

    private static final String TAG = BaseSearchFieldStatesAccessor.class.getSimpleName();

    /**
     * Returns null for an empty key or when get() yields no state, otherwise whatever the state
     * holds for that key.
     */
    public List<JSONValue> read(String key) {
	if (!TextUtils.isEmpty(key)) {
	    SearchFieldsState searchFieldState = get();
	    if (searchFieldState != null) {
		return searchFieldState.get(key);
	    }
	}
	return null;
    }
}
