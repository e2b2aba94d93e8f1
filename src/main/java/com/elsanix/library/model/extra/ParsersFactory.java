/*
 * Maps a model class to a new parser for it by testing the class against a fixed list of model
 * types with isAssignableFrom, so a subclass of a listed type gets that type's parser. Each call
 * builds a fresh parser, and nothing is cached or shared. A class that matches none of the types
 * yields null, which callers have to handle.
 */
package com.elsanix.library.model.extra;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.Building;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.JsonColumn;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.model.MoPubRule;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFilter;
import com.elsanix.library.model.UrlPatterns;
import com.elsanix.library.model.parser.BuildingParser;
import com.elsanix.library.model.parser.CategoryParser;
import com.elsanix.library.model.parser.JsonColumnParser;
import com.elsanix.library.model.parser.LocationGeocodingInfoParser;
import com.elsanix.library.model.parser.LocationParser;
import com.elsanix.library.model.parser.MoPubRuleParser;
import com.elsanix.library.model.parser.SearchFieldParser;
import com.elsanix.library.model.parser.SearchFilterParser;
import com.elsanix.library.model.parser.UrlPatternsParser;

/**
 * Special factory for creating parsers for concrete classes.
 *
 */
public final class ParsersFactory {

    /**
     * Returns a parser for the given class, checked against each known model type in turn.
     *
     * @param clazz the clazz
     * @return the created parser or null if parser is not defined.
     */
    public static Parser createInstance(Class<?> clazz) {
        // The checks run top to bottom and the first match wins, so a class assignable to more
        // than one listed type gets the earlier type's parser, and reordering the branches can
        // change the result. clazz must not be null, because isAssignableFrom throws on a null
        // argument.
        if (Location.class.isAssignableFrom(clazz)) {
            return new LocationParser();
        } else if (JsonColumn.class.isAssignableFrom(clazz)) {
            return new JsonColumnParser();
        } else if (Category.class.isAssignableFrom(clazz)) {
            return new CategoryParser();
        } else if (LocationGeocodingInfo.class.isAssignableFrom(clazz)) {
            return new LocationGeocodingInfoParser();
        } else if (SearchFilter.class.isAssignableFrom(clazz)) {
            return new SearchFilterParser();
        } else if (SearchField.class.isAssignableFrom(clazz)) {
            return new SearchFieldParser();
        } else if (MoPubRule.class.isAssignableFrom(clazz)) {
            return new MoPubRuleParser();
        } else if (Building.class.isAssignableFrom(clazz)) {
            return new BuildingParser();
        } else if (UrlPatterns.class.isAssignableFrom(clazz)) {
            return new UrlPatternsParser();
        }
        return null;
    }
}
