/*
 * Read-only description of a search field, giving the labels, defaults, choices and nested fields
 * that a search field view's setData receives.
 */
package com.elsanix.library.interfaces.material;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;

public interface SearchFieldProxy {
    public String getName();
    public String getDisplayName();
    public SearchField getTarget();
    public JSONValue getDefaultValue();
    public String getPlaceholder();
    JSONValue[] getOptions();
    String getDateFormat();
    SearchField[] getSubFields();
}
