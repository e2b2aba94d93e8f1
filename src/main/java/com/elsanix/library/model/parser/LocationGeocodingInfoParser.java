/*
 * Builds a LocationGeocodingInfo from one geocoding JSON object by copying its "lng" and "lat"
 * numbers and its "postal_code" string through the inherited BaseParser getters.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.LocationGeocodingInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class LocationGeocodingInfoParser extends BaseParser<LocationGeocodingInfo> {

    private static final String LONGITUDE = "lng";
    private static final String LATITUDE = "lat";
    private static final String POSTAL_CODE = "postal_code";

    @Override
    public LocationGeocodingInfo parse(JSONObject obj) {
        // A null object yields null rather than an empty info object, so callers must check the
        // result before using it.
        if (obj == null) return null;
        LocationGeocodingInfo locationGeocodingInfo = new LocationGeocodingInfo();
        {
            final double lng = getJSONDouble(obj, LONGITUDE);
            locationGeocodingInfo.setLng(lng);
        }
        {
            final double lat = getJSONDouble(obj, LATITUDE);
            locationGeocodingInfo.setLat(lat);
        }
        {
            final String postalCode = getJSONString(obj, POSTAL_CODE);
            locationGeocodingInfo.setPostalCode(postalCode);
        }
        return locationGeocodingInfo;
    }

    @Override
    public LocationGeocodingInfo[] parse(JSONArray arr) {
        return null;
    }
}
