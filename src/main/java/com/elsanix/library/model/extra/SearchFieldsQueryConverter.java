package com.elsanix.library.model.extra;

import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.common.BaseSearchFieldStatesAccessor;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.HashSet;
import java.util.List;

/**
 * Converter for SearchFields data.
 * <p>
 * Helps to get proper query string based on specific fields data.
 *
 */
public final class SearchFieldsQueryConverter {
    @SuppressWarnings("unused")
    private static final String TAG = SearchFieldsQueryConverter.class.getSimpleName();

    /**
     * Default accessor used by convert(SearchField[]).
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    @SuppressWarnings("unused")
    private SearchFieldsQueryConverter() {
    }

    /**
     * Returns true if field is special, false otherwise. Special fields have some specific values
     * and following to the ad server as special values.
     *
     * @param field the field
     * @return true if field is special
     */
    public static boolean isSpecial(SearchField field) {
        // Throws NullPointerException on a null field; callers here pass only non-null items.
        return field.is(SearchField.EXCLUDE) || field.is(SearchField.GROUP_BY)
                || field.is(SearchField.BY_OWNER_BY_DEALER);
    }

    /**
     * Returns distinct keys of SerachField's array.
     *
     * @param array SearchField's array
     * @return Hashset of keys.
     */
    private static HashSet<String> keys(SearchField[] array) {
        // Special fields add no key of their own, but their subfields and option names are still
        // collected.
        HashSet<String> set = new HashSet<>();

        if (array != null && array.length > 0) {
            for (SearchField item : array) {
                if (item != null) {
                    // Put key of each item that hasn't the same key with another one.
                    // Actually that's impossible for SearchField's array. Used for avoiding of
                    // dublicates.
                    if (!isSpecial(item) && !TextUtils.isEmpty(item.getName())) {
                        set.add(item.getName());
                    }

                    // Nested fields. Put their keys too.
                    set.addAll(keys(item.getSubFields()));

                    // Options values. Put their keys.
                    set.addAll(optKeys(item.getOptions()));
                }
            }
        }
        return set;
    }

    /**
     * Returns distinct keys of JSONValue's array.
     *
     * @param array JSONValue's array
     * @return Hashset of keys.
     */
    private static HashSet<String> optKeys(JSONValue[] array) {
        HashSet<String> set = new HashSet<>();

        if (array != null && array.length > 0) {
            for (JSONValue item : array) {
                if (item != null) {
                    // Put key of each item that hasn't the same key with another one.
                    // Seems to be also impossible but for some inner logic check.
                    if (!TextUtils.isEmpty(item.getName())) {
                        set.add(item.getName());
                    }

                    // Nested fields. Put their keys too.
                    set.addAll(optKeys(item.getJsonValues()));
                }
            }
        }
        return set;
    }

    /**
     * Returns query string, which should be appended to server request, based on specific fields
     * state.
     *
     * @param array the array with fields
     * @return the query string
     */
    public static String convert(SearchField[] array) {
        return convert(array, STATE_ACCESSOR);
    }

    /**
     * Same as {@link #convert(SearchField[])} but used some specific, not default, fields states
     * accessor.
     *
     * @param array         fields array
     * @param stateAccessor specific states accessor for read states.
     * @return the query string
     */
    public static String convert(SearchField[] array, BaseSearchFieldStatesAccessor stateAccessor) {
        // Keys come from a HashSet, so the parameter order in the query is not fixed between
        // calls.
        StringBuilder queryBuilder = new StringBuilder();

        // TODO decide about using sorting of keys or not (for equity of query results)?
        // TODO do we really need this fields values? maybe get values only when we will do some request to server (or decide to not load this data at all)?

        HashSet<String> keys = keys(array);
        if (keys.size() > 0) {
            for (String k : keys) {
                // Each key may add several entries, one per non-empty value, e.g. cat=1&cat=2&.
                append(queryBuilder, k, stateAccessor.read(k));
            }
        }

        // Drop the separators at the edges.
        return StringTrimmer.trim(queryBuilder.toString(), "&");
    }

    /**
     * Appends a "key=value&" entry to the query string for each non-empty value.
     *
     * @param builder string builder
     * @param key     key string
     * @param values  values list
     */
    private static void append(StringBuilder builder, String key, List<JSONValue> values) {
        // Keys are appended as is; values are URL encoded.
        if (builder != null && !TextUtils.isEmpty(key) && values != null) {
            for (JSONValue item : values) {
                if (item != null) {
                    final String value = item.toValue();
                    // Append entry only if value was assigned.
                    if (!TextUtils.isEmpty(value)) {
                        // e.g. price=50&
                        builder.append(key + "=" + Uri.encode(value) + "&");
                    }
                }

            }
        }
    }
}
