package com.elsanix.library.common;

import com.elsanix.library.R;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.annotations.AFieldAccessor;

/**
 * Accessor whose state lives in an annotated field instead of a plain member.
 */
public final class SearchFieldsStateAccessor extends BaseSearchFieldStatesAccessor {

    private static final String TAG = SearchFieldsStateAccessor.class.getSimpleName();

    /**
     * The field is filled through the annotation rather than by this class, so get() casts it and
     * throws ClassCastException if it holds another type.
     */
    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    @Override
    public SearchFieldsState get() {
        return (SearchFieldsState) state;
    }

    @Override
    public void set(SearchFieldsState state) {
        this.state = state;
    }

}
