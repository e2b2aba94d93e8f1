/*
 * Maps JSON objects to UrlPatterns with Gson instead of field-by-field reads. The array parse
 * keeps the element order and does no sorting.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.UrlPatterns;
import com.velvetro.utils.common.helpers.GsonHelper;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class UrlPatternsParser extends BaseParser<UrlPatterns> {
    private static final String TAG = "UrlPatternsParser";


    public UrlPatternsParser() {
    }

    @Override
    public UrlPatterns parse(JSONObject obj) {
        if (obj == null) return null;

        // The json-simple object is written back to text so that Gson can bind the UrlPatterns
        // fields by name.
        return GsonHelper.getInstance().fromJson(obj.toJSONString(), UrlPatterns.class);
    }

    @Override
    public UrlPatterns[] parse(JSONArray arr) {
        int arrSize = 0;
        if (arr != null) {
            arrSize = arr.size();
        }
        UrlPatterns[] urlPatternsArr = new UrlPatterns[arrSize];
        if (arrSize == 0) return urlPatternsArr;
        for (int i = 0; i < arrSize; i++) {
            // Unlike the filtering parsers, this cast expects every element to be a JSON object
            // and throws ClassCastException otherwise.
            final JSONObject urlPatternsJSON = (JSONObject) arr.get(i);
            urlPatternsArr[i] = UrlPatterns.parse(urlPatternsJSON);
        }

        return urlPatternsArr;
    }

}
