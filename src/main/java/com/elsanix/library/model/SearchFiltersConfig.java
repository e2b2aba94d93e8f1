/*
 * Caches SearchFilter objects by name, each loaded from a JSON file named after its key. The
 * constructor calls reload, which empties the map and loads "common"; get loads any missing key on
 * demand through ensure. Loading runs inside an around advice from SkipExceptionsAspect, so a
 * failed load leaves the key absent and the next get tries again.
 */
package com.elsanix.library.model;

import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.provider.BaseContentProvider;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class SearchFiltersConfig extends HashMap<String, SearchFilter> {

    /**
     * Static description of the addFilter execution, set once by the static initializer and passed
     * to every join point that addFilter creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchFiltersConfig.java", SearchFiltersConfig.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addFilter", "com.elsanix.library.model.SearchFiltersConfig",
                "java.lang.String", "name", "", "void"), 24);
    }

    public SearchFiltersConfig() {
        reload();
    }

    // Exceptions are caught and printed by the SkipExceptions aspect
    @ASkipExceptions
    private void addFilter(final String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, name);
        // Any Throwable that still escapes the advice is discarded, so callers of addFilter never
        // see a load failure.
        try {
            SkipExceptionsAspect.aspectOf().ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75(
                    new SearchFiltersConfig$AjcClosure1(new Object[] {this, name, point}));
        } catch (Throwable ignored) {
        }
    }

    static final void addFilter_aroundBody0(SearchFiltersConfig config, final String name, JoinPoint point) {
        // Example: name "jobs" gives the zone value followed by filter_jobs.json. The id is the
        // map size before insertion, so "common" gets 0 right after reload.
        final String filePath = HidewayZoneHelper.get().getValue() + "filter" + "_" + name + ".json";
        config.put(name, config.createSearchFilter(config.size(), name, filePath));
    }

    private SearchFilter createSearchFilter(final int id, final String href, final String filePath) {
        final JSONObject data = BaseContentProvider.loadJsonObj(filePath);
        // When no JSON object is loaded, null goes to SearchField.parse.
        final JSONArray fieldsJsonArray = data != null ? (JSONArray) data.get("fields") : null;
        SearchField[] fields = SearchField.parse(fieldsJsonArray);
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setId(id);
        searchFilter.setHref(href);
        searchFilter.setFields(fields);
        return searchFilter;
    }

    public void reload() {
        clear();
        addFilter("common");
    }

    private synchronized void ensure(final String key) {
        if (!containsKey(key)) {
            addFilter(key);
        }
    }

    @Override
    public SearchFilter get(final Object key) {
        // key + "" hands ensure the string form of any key, while super.get looks up the key
        // exactly as passed.
        ensure(key + "");
        return super.get(key);
    }
}
