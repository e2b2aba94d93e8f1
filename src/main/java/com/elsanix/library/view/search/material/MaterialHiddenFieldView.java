/*
 * An invisible search field view: setData hides it with GONE and records the proxy's target field
 * and the given data in a lazily built SearchFieldViewState, so the field has state but draws
 * nothing; attach adds it to a parent when one is given.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldViewState;

import java.util.List;

public class MaterialHiddenFieldView extends View implements MaterialSearchFieldView {

    private SearchFieldViewState searchFieldViewState;

    /**
     * Built on first use and kept for the life of the view.
     */
    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    public MaterialHiddenFieldView(Context context) {
        super(context);
    }

    public MaterialHiddenFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHiddenFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(SearchFieldProxy searchFieldProxy, List<JSONValue> data) {
        // Hidden on every call; unlike the other field views, a null proxy is not checked here, so
        // the proxy must be non-null.
        setVisibility(View.GONE);
        getSearchFieldViewState()
                .sf(searchFieldProxy.getTarget())
                .ss(data);
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }
}
