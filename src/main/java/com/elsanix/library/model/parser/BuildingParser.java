/*
 * Turns Building JSON into objects: a single object is mapped by Gson through its JSON text, and
 * each array element goes to Building.parse.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.Building;
import com.velvetro.utils.common.helpers.GsonHelper;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class BuildingParser extends BaseParser<Building> {

	private static final String TAG = "BuildingParser";

	@Override
	public Building parse(JSONObject json) {
		if (json == null) {
			return null;
		}
		
		return GsonHelper.getInstance().fromJson(json.toJSONString(), Building.class);
	}

	@Override
	public Building[] parse(JSONArray arr) {
		// A null or empty array gives an empty array, not null; every element must be a JSONObject
		// or the cast throws.
		int parentReceiverCount = arr != null ? arr.size() : 0;
		Building[] parents = new Building[parentReceiverCount];
		if (parentReceiverCount == 0) {
			return parents;
		}
		
		JSONObject jsonObj;
		for (int i = 0; i < parents.length; i++) {
			jsonObj = (JSONObject)arr.get(i);
			parents[i] = Building.parse(jsonObj);
		}
		
		return parents;
	}

}
