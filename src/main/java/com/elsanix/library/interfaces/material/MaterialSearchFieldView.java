/*
 * A search field view that attaches to a container and takes a field proxy with its values.
 */
package com.elsanix.library.interfaces.material;

import android.view.ViewGroup;

import com.elsanix.library.model.JSONValue;

import java.util.List;

public interface MaterialSearchFieldView {
    void attach(ViewGroup container);
    void setData(SearchFieldProxy searchField, List<JSONValue> values);
}
