/*
 * Parses a search filter response into a SearchFilter whose fields come from the "fields" array
 * inside the "data" object. The top-level "version" is stored on the parser instance, not on the
 * filter. It is stored only when "data" is an object and the version text passes the numeric
 * check. Because the version is parser state, it keeps the last accepted value across calls and is
 * not reset by an object that lacks one.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFilter;
import com.velvetro.utils.common.helpers.SimpleTypeParser;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchFilterParser extends BaseParser<SearchFilter> {
    private static final String TAG = "SearchFilterParser";

    protected static final String META = "meta";
    protected static final String VERSION = "version";
    protected static final String DATA = "data";
    protected static final String FIELDS = "fields";

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public SearchFilter parse(JSONObject obj) {
        if (obj == null) return null;
        SearchFilter searchFilter = new SearchFilter();
        {
            if (obj.get(DATA) instanceof JSONObject) {
                String dataGroupsVersion = null;
                final Object version = obj.get(VERSION);
                if (version != null) {
                    // String.valueOf also covers numeric JSON values; for example, a number 3
                    // becomes "3" and then the int 3.
                    dataGroupsVersion = String.valueOf(version);
                }

                if (!TextUtils.isEmpty(dataGroupsVersion) && SimpleTypeParser.isNumeric(dataGroupsVersion)) {
                    setVersion(Integer.parseInt(dataGroupsVersion));
                }
            }
        }
        {
            final Object data = obj.get(DATA);
            if (data instanceof JSONObject) {
                final JSONObject dgSearchJSON = (JSONObject) data;
                final Object fieldsObj = dgSearchJSON.get(FIELDS);
                // When "data" or "fields" is missing or of the wrong type, the filter is returned
                // with its fields left unset.
                if (fieldsObj instanceof JSONArray) {
                    SearchField[] searchFields = SearchField.parse((JSONArray) fieldsObj);
                    searchFilter.setFields(searchFields);
                }
            }
        }
        return searchFilter;
    }

    @Override
    public SearchFilter[] parse(JSONArray arr) {
        int arrSize = 0;
        if (arr != null) {
            arrSize = arr.size();
        }
        SearchFilter[] searchFiltersArr = new SearchFilter[arrSize];
        if (arrSize == 0) return searchFiltersArr;
        // Only JSON objects fill slots, so skipped elements leave nulls at the end of the array.
        int i = 0;
        for (Object obj : arr) {
            if (obj instanceof JSONObject) {
                searchFiltersArr[i++] = SearchFilter.parse((JSONObject) obj);
            }
        }
        return searchFiltersArr;
    }

}
