/*
 * Reads JSON into JSONValue columns: an object yields its contained values, and an array becomes
 * one column with each element wrapped.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.JSONValue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class JsonColumnParser extends BaseParser<JSONValue[]> {
	
	private static final String TAG = "JsonColumnParser";
	
	@Override
	public JSONValue[] parse(JSONObject json) {
		return json != null ?  new JSONValue(json).getJsonValues() : null;
	}

	@Override
	public JSONValue[][] parse(JSONArray arr) {
		int receiverCount = arr != null ? arr.size() : 0;
		// Always a single row whose length equals the input size, so a null or empty array gives a
		// 1 by 0 result.
		JSONValue[][] columns = new JSONValue[1][receiverCount];
		if (receiverCount == 0) {
			return columns;
		}
		JSONValue[] receivers = columns[0];
		
		for (int i = 0; i < receivers.length; i++) {
			receivers[i] = new JSONValue(arr.get(i));
		}
		
		return columns;
	}

}
