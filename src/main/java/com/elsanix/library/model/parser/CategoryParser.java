/*
 * Builds Category objects from JSON fields, adjusting some values along the way: the href goes
 * through a replacement table, the name is lowercased, and numeric and list fields fall back to
 * the BaseParser defaults. Subcategories are parsed only to set a flag on the result. The array
 * form skips non-object entries.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.model.Category;

import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class CategoryParser extends BaseParser<Category> {
    /**
     * Maps a received href to the href stored instead; "free_stuff_top" is stored as "zip".
     */
    private static final HashMap<String, String> HREF_REPLACEMENTS = new HashMap<String, String>();
    private static final String HREF = "href";
    private static final String ABBR = "abbr";
    private static final String NAME = "name";
    private static final String UNMOVABLE = "unmovable";
    private static final String BY_OWNER_BY_DEALER_TYPE = "byOwnerByDealerType";
    private static final String ONLY_FOR_LOCATIONS_CONTAINING = "only_for_locations_containing";
    private static final String EXCEPT_LOCATIONS_CONTAINING = "except_locations_containing";
    private static final String SUB_CATEGORIES = "subcategories";
    private static final String SEQUENCE = "sequence";

    static {
        HREF_REPLACEMENTS.put("free_stuff_top", "zip");
    }

    @Override
    public Category parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        Category result = new Category();

        String href = getJSONString(json, HREF);

        // A missing href is null, and HashMap accepts a null key, so it simply finds no
        // replacement.
        final String replacement = HREF_REPLACEMENTS.get(href);
        if (!TextUtils.isEmpty(replacement)) {
            href = replacement;
        }
        result.setHref(href);

        result.setAbbr(getJSONString(json, ABBR));
        String name = getJSONString(json, NAME);
        if (name != null) {
            // Lowercasing uses the default locale.
            name = name.toLowerCase();
        }
        result.setName(name);
        result.setUnmovable(getJSONBoolean(json, UNMOVABLE));
        result.setByOwnerByDealerType(getJSONLong(json, BY_OWNER_BY_DEALER_TYPE));
        result.setOnlyForLocationsContaining(getJSONStringArr(json, ONLY_FOR_LOCATIONS_CONTAINING));
        result.setExceptLocationsContaining(getJSONStringArr(json, EXCEPT_LOCATIONS_CONTAINING));
        Object arrObj = json.get(SUB_CATEGORIES);
        Category[] subCategories;
        // The parsed subcategories are not stored; only whether at least one exists is recorded. A
        // missing or non-array field leaves the flag as Category sets it.
        if (arrObj instanceof JSONArray) {
            subCategories = Category.parse((JSONArray) arrObj);
            result.setHasSubcategories(subCategories != null && subCategories.length > 0);
        }

        result.setSequence(getJSONLong(json, SEQUENCE));

        return result;
    }


    @Override
    public Category[] parse(JSONArray arr) {
        int receiverCount = arr != null ? arr.size() : 0;
        Category[] parents = new Category[receiverCount];
        if (receiverCount == 0) {
            return parents;
        }

        int i = 0;
        // Non-object entries are skipped but the array keeps the input length, so its trailing
        // slots stay null; for example [obj, 5, obj] gives {cat, cat, null}.
        for (Object obj : arr) {
            if (obj instanceof JSONObject) {
                parents[i] = Category.parse((JSONObject) obj);
                i++;
            }
        }

        return parents;
    }
}
