/*
 * Turns location JSON into a tree of Location objects. The single-object parse reads the scalar
 * fields and decides the node's level by which child key it carries. A "states" key makes a
 * continent with state children, "locations" makes a state with location children, and
 * "sublocations" makes a location with subarea children. Otherwise any neighborhoods are kept as
 * raw values. Child lists pass through Location.parse on the array and are sorted. parseSubAreas
 * then stamps each child with the level implied by its parent's key.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;

import java.util.Arrays;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class LocationParser extends BaseParser<Location> {
    private static final String TAG = "LocationParser";

    protected static final String NAME = "name";
    protected static final String SUB_STATES = "states";
    protected static final String SUB_NEIGHBORHOODS = "neighborhoods";
    protected static final String SUB_LOCATIONS = "locations";
    protected static final String SUB_SUBLOCATIONS = "sublocations";
    protected static final String SEQUENCE = "sequence";
    protected static final String LINK = "link";
    protected static final String URL = "url";
    protected static final String POST_LINK = "postLink";
    protected static final String LANG_SWITCHER = "langSwitcher";
    protected static final String SUB_NEARBY = "nearby";
    protected static final String AREA_ID = "areaID";
    protected static final String GEOCODING_INFO = "geocoding_info";

    @Override
    public Location parse(JSONObject obj) {
        if (obj == null) return null;
        Location location = new Location();
        {
            final String name = getJSONString(obj, NAME);
            location.setName(name);
        }
        {
            // Only the first key present, in the order states, locations, sublocations,
            // neighborhoods, is used. For example, an object with both "states" and "locations"
            // gets state children only and type CONTINENT. The neighborhoods branch sets no area
            // type.
            final Object states = obj.get(SUB_STATES);
            final Object locations = obj.get(SUB_LOCATIONS);
            final Object subLocations = obj.get(SUB_SUBLOCATIONS);
            final JSONValue[] neighs = getJSONValuesArr(obj, SUB_NEIGHBORHOODS);
            if (states != null) {
                location.setSubareas(parseSubAreas(states, Location.AreaType.STATE));
                location.setAreaType(Location.AreaType.CONTINENT);
            } else if (locations != null) {
                location.setSubareas(parseSubAreas(locations, Location.AreaType.LOCATION));
                location.setAreaType(Location.AreaType.STATE);
            } else if (subLocations != null) {
                location.setSubareas(parseSubAreas(subLocations, Location.AreaType.SUBAREA));
                location.setAreaType(Location.AreaType.LOCATION);
            } else if (neighs != null) {
                location.setNeighborhoods(neighs);
            }
        }
        {
            // The presence check means a missing "nearby" key never calls the setter, so the
            // Location keeps its own default.
            if (obj.containsKey(SUB_NEARBY)) {
                location.setNearby(getJSONValuesArr(obj, SUB_NEARBY));
            }
        }
        {
            final long sequence = getJSONLong(obj, SEQUENCE);
            location.setSequence(sequence);
        }
        {
            final String link = getJSONString(obj, LINK);
            location.setLink(link);
        }
        {
            final String url = getJSONString(obj, URL);
            location.setUrl(url);
        }
        {
            final String postLink = getJSONString(obj, POST_LINK);
            location.setPostLink(postLink);
        }
        {
            final long langSwitcher = getJSONLong(obj, LANG_SWITCHER);
            location.setLangSwitcher(langSwitcher);
        }
        {
            final Object geocodingInfo = obj.get(GEOCODING_INFO);
            // A missing value is null, which fails instanceof, so both a missing and a non-object
            // geocoding entry leave the info unset.
            if (geocodingInfo instanceof JSONObject) {
                location.setGeocodingInfo(LocationGeocodingInfo.parse((JSONObject) geocodingInfo));
            }
        }
        {
            final int areaId = getJSONInt(obj, AREA_ID);
            location.setAreaId(areaId);
        }
        return location;
    }

    @Override
    public Location[] parse(JSONArray arr) {
        // A null array is treated like an empty one, so the caller gets a zero-length array rather
        // than null.
        int arrSize = 0;
        if (arr != null) {
            arrSize = arr.size();
        }
        Location[] locationsArr = new Location[arrSize];
        if (arrSize == 0) return locationsArr;
        for (int i = 0; i < arrSize; i++) {
            // The cast assumes every element is a JSON object; any other element type throws
            // ClassCastException.
            final JSONObject locationJSON = (JSONObject) arr.get(i);
            locationsArr[i] = Location.parse(locationJSON);
        }
        // Results come back in Location's natural ordering, which need not match the JSON order.
        Arrays.sort(locationsArr);
        return locationsArr;
    }

    /**
     * Anything that is not a JSON array, such as an object under "states", yields an empty array,
     * so the parent still gets its area type but has no children.
     */
    private static Location[] parseSubAreas(Object subAreasObj, Location.AreaType type) {
        if (subAreasObj == null || !(subAreasObj instanceof JSONArray))
            return new Location[0];
        Location[] subareas = Location.parse((JSONArray) subAreasObj);
        // The parent's key decides the child's type and overwrites whatever the child's own parse
        // set. For example, a child under "states" that itself has "sublocations" was set to
        // LOCATION, but ends up as STATE.
        for (Location l : subareas) {
            if (l != null) {
                l.setAreaType(type);
            }
        }
        Arrays.sort(subareas);
        return subareas;
    }

}
