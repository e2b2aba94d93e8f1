/*
 * Turns a json-simple JSONObject into one T, or a JSONArray into an array of T.
 */
package com.elsanix.library.interfaces;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public interface Parser<T> {
    T parse(JSONObject json);
    T[] parse(JSONArray json);
}
