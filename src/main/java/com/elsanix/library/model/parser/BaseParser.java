/*
 * Static helpers that read typed values from a json-simple object by key, for concrete parsers to
 * build on. Each reader wraps the raw value in JSONValue, switches on its detected type and
 * converts it, returning a default for missing or unsuitable types. Except the object and array
 * getters, the readers expect a non-null parent object.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValue.SearchFieldValueType;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Helper class that contains static methods useful for parsing JSON;
 */
public abstract class BaseParser<T> implements Parser<T> {
	
	/**
	 * Returns null when the key is missing or holds a non-object, and also when parentObj is null,
	 * since the catch covers the cast and null failures alike.
	 */
	protected static JSONObject getJSONObject(JSONObject parentObj, String key) {
        JSONObject val = null;
        try {
           val = (JSONObject) parentObj.get(key);
        } catch(Exception ex) {
        }
       return val;
    }
	protected static JSONArray getJSONArray(JSONObject parentObj, String key) {
        JSONArray val = null;
        try {
           val = (JSONArray) parentObj.get(key);
        } catch(Exception ex) {
        }
       return val;
    }
	
	/**
	 * Uses 0 as the default.
	 */
	protected static double getJSONDouble(JSONObject parentObj, String key) {
		return getJSONDouble(parentObj, key, 0);
	}
	
	/**
	 * Any numeric type is widened to double, while other types such as STRING or BOOLEAN give
	 * defValue.
	 */
	protected static double getJSONDouble(JSONObject parentObj, String key, double defValue) {
       double val = defValue;
       JSONValue v = new JSONValue(parentObj.get(key));
       switch (v.getType()) {
       	case BYTE:
       		val = v.getByteValue();
       		break;
       		
       	case INT:
       		val = v.getIntValue();
       		break;
       		
       	case LONG:
       		val = v.getLongValue();
       		break;
       		
       	case FLOAT:
       		val = v.getFloatValue();
       		break;
       		
       	case DOUBLE:
       		val = v.getDoubleValue();
       		break;
       }
       return val;
    }
	
	/**
	 * Uses 0 as the default.
	 */
	protected static long getJSONLong(JSONObject parentObj, String key) {
		return getJSONLong(parentObj, key, 0);
	}
	
	/**
	 * Only integer types convert, so a FLOAT or DOUBLE value yields defValue rather than a
	 * truncated number.
	 */
	protected static long getJSONLong(JSONObject parentObj, String key, long defValue) {
       long val = defValue;
       JSONValue v = new JSONValue(parentObj.get(key));
       switch (v.getType()) {
       	case BYTE:
       		val = v.getByteValue();
       		break;
       		
       	case INT:
       		val = v.getIntValue();
       		break;
       		
       	case LONG:
       		val = v.getLongValue();
       		break;
       }
       return val;
    }
	
	/**
	 * Uses 0 as the default.
	 */
	protected static int getJSONInt(JSONObject parentObj, String key) {
		return getJSONInt(parentObj, key, 0);
	}
	
	protected static int getJSONInt(JSONObject parentObj, String key, int defValue) {
       int val = defValue;
       JSONValue v = new JSONValue(parentObj.get(key));
       switch (v.getType()) {
       	case BYTE:
       		val = v.getByteValue();
       		break;
       		
       	case INT:
       		val = v.getIntValue();
       		break;
       		
       	case LONG:
       		// The cast keeps only the low 32 bits, so a long beyond the int range wraps, for
       		// example 4294967297 becomes 1.
       		val = (int) v.getLongValue();
       		break;
       }
       return val;
    }
	
	protected static String getJSONString(JSONObject parentObj, String key) {
		return getJSONString(parentObj, key, null);
	}
	
	protected static String getJSONString(JSONObject parentObj, String key, String defValue) {
		return getJSONString(parentObj, key, defValue, false);
	}
	
	/**
	 * Only a STRING value is read; any other type, or a missing key, gives defValue. Uppercasing
	 * uses the default locale and skips null or empty values.
	 */
	protected static String getJSONString(JSONObject parentObj, String key, String defValue, boolean uppercase) {
       String val = defValue;
       JSONValue v = new JSONValue(parentObj.get(key));
       if (v.getType() != SearchFieldValueType.STRING) {
    	   return defValue;
       }
       val = v.getStringValue();
       if (uppercase && !TextUtils.isEmpty(val)) {
    	   val = val.toUpperCase();
       } 
       return val;
    }
	
	/**
	 * A BOOLEAN is returned as is. An integer type is true only when it equals exactly 1, so 2 or
	 * -1 is false, and every other type is false.
	 */
	protected static boolean getJSONBoolean(JSONObject parentObj, String key) {
       boolean val = false;
       JSONValue v = new JSONValue(parentObj.get(key));
       if (v.getType() == SearchFieldValueType.BOOLEAN) {
    	   return v.getBooleanValue();
       } 
       switch (v.getType()) {
       	case BYTE:
       		val = v.getByteValue() == 1;
       		break;
       		
       	case INT:
       		val = v.getIntValue() == 1;
       		break;
       		
       	case LONG:
       		val = v.getLongValue() == 1;
       		break;
       }
       return val;
    }
	
	/**
	 * Returns null when the key is absent or not an array; an array element that is not a String
	 * leaves its slot null, so ["a", 5] becomes {"a", null}.
	 */
	protected static String[] getJSONStringArr(JSONObject parentObj, String key) {
       String[] val = null;
       Object arrObj = parentObj.get(key);
       if (arrObj != null && arrObj instanceof JSONArray) {
          JSONArray arr = (JSONArray) arrObj;
          val = new String[arr.size()];
          for (int i = 0; i < val.length; i++) {
      	    arrObj = arr.get(i);
      	    if (arrObj != null && arrObj instanceof String) 
      	      val[i] = (String) arrObj;
          }
       }
       return val;
    }
	
	/**
	 * A JSON array maps to one JSONValue per element. A JSON object is used only when JSONValue
	 * types it as JSON_VALUES, JSON_VALUE or JSON_ARRAY. Anything else, including a missing key,
	 * gives null.
	 */
	protected static JSONValue[] getJSONValuesArr(JSONObject parentObj, String key) {
       Object valueObj = parentObj.get(key);
       if (valueObj == null) {
    	   return null;
       }
       
	   JSONValue[] values = null;
	   
       if (valueObj instanceof JSONArray) {
          values = JSONValue.createJSONValuesArr((JSONArray)valueObj);
       } else if (valueObj instanceof JSONObject) {
    	  JSONObject jo = (JSONObject)valueObj;
    	  JSONValue v = new JSONValue(jo);
    	  if (v.getType() == SearchFieldValueType.JSON_VALUES 
    			  || v.getType() == SearchFieldValueType.JSON_VALUE
    			  || v.getType() == SearchFieldValueType.JSON_ARRAY) {
    		  values = v.getJsonValues();
    	  } 
       } 
       return values;
    }
}
