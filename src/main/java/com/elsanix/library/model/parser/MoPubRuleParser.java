/*
 * Reads rule JSON into MoPubRule objects: a name, a session count, a sort index and a list of
 * location strings. The array parse keeps only elements that are JSON objects.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.MoPubRule;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class MoPubRuleParser extends BaseParser<MoPubRule> {

    private static final String NAME = "name";
    private static final String SESSIONS = "sessions";
    private static final String SORT_INDEX = "sortIndex";
    private static final String LOCATIONS = "locations";

    @Override
    public MoPubRule parse(JSONObject obj) {
        if (obj == null) return null;
        MoPubRule moPubRule = new MoPubRule();
        {
            final String name = getJSONString(obj, NAME);
            moPubRule.setName(name);
        }
        {
            final long session = getJSONLong(obj, SESSIONS);
            moPubRule.setSessions(session);
        }
        {
            final long sortIndex = getJSONLong(obj, SORT_INDEX);
            moPubRule.setSortIndex(sortIndex);
        }
        {
            final String[] locations = getJSONStringArr(obj, LOCATIONS);
            moPubRule.setLocations(locations);
        }
        return moPubRule;
    }

    @Override
    public MoPubRule[] parse(JSONArray arr) {
        int arrSize = 0;
        if (arr != null) {
            arrSize = arr.size();
        }
        MoPubRule[] moPubRulesArr = new MoPubRule[arrSize];
        if (arrSize == 0) return moPubRulesArr;
        // The index advances only for JSON objects, so parsed rules are packed at the front and
        // skipped elements leave null slots at the end. For example, [obj, 5, obj] gives [rule,
        // rule, null].
        int i = 0;
        for (Object obj : arr) {
            if (obj instanceof JSONObject) {
                moPubRulesArr[i++] = MoPubRule.parse((JSONObject) obj);
            }
        }
        return moPubRulesArr;
    }
}
