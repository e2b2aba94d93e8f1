/*
 * Builds SearchField definitions from JSON. parse applies the field's own keys first and then the
 * keys under "android_overrides", so any key repeated there replaces the base value.
 * fillupSearchField walks whatever keys are present and sends each known name to its setter. Keys
 * beginning with "is_" are stored as booleans by name, and all other keys are ignored. Nested
 * "sub_fields" arrays recurse through SearchField.parse, so a field can hold a tree of sub fields.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;

import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchFieldParser extends BaseParser<SearchField> {
    private static final String TAG = "SearchFieldParser";

    protected static final String TYPE = "type";
    protected static final String NAME = "name";
    protected static final String DISPLAY_NAME = "display_name";
    protected static final String DEFAULT_VALUE = "default_value";
    protected static final String PLACEHOLDER = "placeholder";
    protected static final String MULTIPLE = "multiple";
    protected static final String DISABLED = "disabled";
    protected static final String DATE_FORMAT = "date_format";
    protected static final String DATE_FROM = "date_from";
    protected static final String DATE_TO = "date_to";
    protected static final String FOR_HREFS = "for_hrefs";
    protected static final String NOT_FOR_HREFS = "not_for_hrefs";
    protected static final String OPTIONS = "options";
    protected static final String SUB_FIELDS = "sub_fields";
    protected static final String ANDROID_OVERRIDES = "android_overrides";
    protected static final String URL_FORMAT = "url_format";

    @Override
    public SearchField parse(JSONObject obj) {
        if (obj == null) return null;
        SearchField searchField = new SearchField();
        fillupSearchField(searchField, obj);
        // Overrides run second so their values win; when the helper yields null, the null check in
        // fillupSearchField leaves the field unchanged.
        fillupSearchField(searchField, getJSONObject(obj, ANDROID_OVERRIDES));
        return searchField;
    }

    @Override
    public SearchField[] parse(JSONArray arr) {
        int arrSize = 0;
        if (arr != null) {
            arrSize = arr.size();
        }
        SearchField[] searchFieldsArr = new SearchField[arrSize];
        if (arrSize == 0) return searchFieldsArr;
        // As in the other array parsers, only JSON objects advance the index, so skipped elements
        // leave null slots at the end of the array.
        int i = 0;
        for (Object obj : arr) {
            if (obj instanceof JSONObject) {
                searchFieldsArr[i++] = SearchField.parse((JSONObject) obj);
            }
        }
        return searchFieldsArr;
    }

    /**
     * Only keys actually present are visited, so setters for absent keys are never called and the
     * SearchField keeps its defaults for them.
     */
    private void fillupSearchField(SearchField field, JSONObject fieldJSON) {
        if (fieldJSON == null) return;
        final Set keySet = fieldJSON.keySet();
        for (Object keyObj : keySet) {
            if (keyObj instanceof String) {
                final String key = (String) keyObj;
                if (TextUtils.equals(key, TYPE)) {
                    // Enum.valueOf throws IllegalArgumentException for any string that is not
                    // exactly a SearchFieldType constant name, so an unknown type aborts the whole
                    // parse.
                    final SearchField.SearchFieldType type =
                            SearchField.SearchFieldType.valueOf(
                                    getJSONString(fieldJSON, TYPE, "UNDEFINED", true));
                    field.setType(type);
                } else if (TextUtils.equals(key, NAME)) {
                    final String name = getJSONString(fieldJSON, NAME);
                    field.setName(name);
                } else if (TextUtils.equals(key, DISPLAY_NAME)) {
                    final String displayName = getJSONString(fieldJSON, DISPLAY_NAME);
                    field.setDisplayName(displayName);
                } else if (TextUtils.equals(key, DEFAULT_VALUE)) {
                    // The default value is wrapped as raw JSON in a JSONValue because it may be a
                    // string, number, boolean or structure.
                    field.setDefaultValue(new JSONValue(fieldJSON.get(DEFAULT_VALUE)));
                } else if (TextUtils.equals(key, PLACEHOLDER)) {
                    field.setPlaceholder(getJSONString(fieldJSON, PLACEHOLDER));
                } else if (TextUtils.equals(key, MULTIPLE)) {
                    field.setMultiple(getJSONBoolean(fieldJSON, MULTIPLE));
                } else if (TextUtils.equals(key, DISABLED)) {
                    field.setDisabled(getJSONBoolean(fieldJSON, DISABLED));
                } else if (TextUtils.equals(key, DATE_FORMAT)) {
                    // "yyyy-MM-dd" is passed to the getter as the fallback pattern for this key.
                    field.setDateFormat(getJSONString(fieldJSON, DATE_FORMAT, "yyyy-MM-dd"));
                } else if (TextUtils.equals(key, DATE_FROM)) {
                    field.setDateFrom(getJSONInt(fieldJSON, DATE_FROM));
                } else if (TextUtils.equals(key, DATE_TO)) {
                    field.setDateTo(getJSONInt(fieldJSON, DATE_TO));
                } else if (TextUtils.equals(key, FOR_HREFS)) {
                    final String[] forHrefs = getJSONStringArr(fieldJSON, FOR_HREFS);
                    field.setForHrefs(forHrefs);
                } else if (TextUtils.equals(key, NOT_FOR_HREFS)) {
                    final String[] notForHrefs = getJSONStringArr(fieldJSON, NOT_FOR_HREFS);
                    field.setNotForHrefs(notForHrefs);
                } else if (TextUtils.equals(key, OPTIONS)) {
                    final JSONValue[] options = getJSONValuesArr(fieldJSON, OPTIONS);
                    field.setOptions(options);
                } else if (TextUtils.equals(key, SUB_FIELDS)) {
                    // A value that is not an array gives null sub fields, not an empty array.
                    final SearchField[] subfields = getJSONSearchFieldsArr(fieldJSON, SUB_FIELDS);
                    field.setSubFields(subfields);
                } else if (TextUtils.equals(key, URL_FORMAT)) {
                    field.setUrlFormat(getJSONString(fieldJSON, URL_FORMAT));
                } else if (key.startsWith("is_")) {
                    field.set(key, getJSONBoolean(fieldJSON, key));
                }
            }
        }
    }

    /**
     * Returns null, not an empty array, when the key is missing or holds something other than an
     * array.
     */
    protected static SearchField[] getJSONSearchFieldsArr(JSONObject obj, String key) {
        final Object object = obj.get(key);
        if (object instanceof JSONArray) {
            return SearchField.parse((JSONArray) object);
        }
        return null;
    }
}
