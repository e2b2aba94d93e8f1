/*
 * View for one SearchField that is filled from the field definition and a list of previously saved
 * JSONValue entries, and is added under a given root ViewGroup.
 */
package com.elsanix.library.interfaces;

import android.view.ViewGroup;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;

import java.util.List;

public interface SearchFieldView {
    void setData(SearchField searchField, List<JSONValue> savedValues);
    void attach(ViewGroup rootLayout);
}
