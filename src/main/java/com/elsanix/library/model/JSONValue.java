/*
 * Wraps one value parsed by json-simple as a tagged union: the type tag says which single field
 * holds the data. The Object constructor picks the tag from the Java class of its input. JSON
 * objects and arrays become arrays of child JSONValue instances, and each object child carries its
 * key as its name. Every field travels through a Parcel in one fixed order, read by the Parcel
 * constructor and written by writeToParcel. toValue and toDisplayName step down through first
 * children until they reach a primitive.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONValue extends BaseEntity {

    /**
     * Tags the active field. An object with exactly one key is JSON_VALUE, and any other object,
     * including an empty one, is JSON_VALUES. UNDEFINED covers null input and classes the Object
     * constructor does not recognise.
     */
    public static enum SearchFieldValueType {
        BYTE,
        INT,
        LONG,
        FLOAT,
        DOUBLE,
        BOOLEAN,
        STRING,
        JSON_VALUE,
        JSON_VALUES,
        JSON_ARRAY,
        UNDEFINED
    }

    /**
     * Starts as UNDEFINED, so a value built from null or an unmatched class keeps this tag and all
     * fields stay at their defaults.
     */
    private SearchFieldValueType type = SearchFieldValueType.UNDEFINED;

    private byte byteValue;
    private int intValue;
    private long longValue;
    private float floatValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;
    /**
     * Children of an object or array. Object children are named by their key and array children
     * have no name.
     */
    private JSONValue[] jsonValues;
    /**
     * The key this value had in its parent object. It stays null at the top level and for array
     * elements.
     */
    private String name;

    public JSONValue() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change must be made
     * in both places. valueOf throws IllegalArgumentException if the stored string is not an enum
     * constant name.
     */
    public JSONValue(Parcel parcel) {
        this.type = SearchFieldValueType.valueOf(parcel.readString());
        this.byteValue = parcel.readByte();
        this.intValue = parcel.readInt();
        this.longValue = parcel.readLong();
        this.floatValue = parcel.readFloat();
        this.doubleValue = parcel.readDouble();
        // The boolean is stored as an int, 1 for true and 0 for false, to match writeToParcel.
        this.booleanValue = parcel.readInt() == 1;
        this.stringValue = parcel.readString();
        this.jsonValues = createParcelableArray(parcel, JSONValue.class);
        this.name = parcel.readString();
    }

    /**
     * Only the classes listed below are matched. Anything else, such as a Short, and null both
     * leave the value UNDEFINED.
     */
    public JSONValue(Object value) {
        if (value != null) {
            if (value instanceof Byte) {
                setType(SearchFieldValueType.BYTE);
                setByteValue((Byte) value);
            } else if (value instanceof Integer) {
                setType(SearchFieldValueType.INT);
                setIntValue((Integer) value);
            } else if (value instanceof Long) {
                setType(SearchFieldValueType.LONG);
                setLongValue((Long) value);
            } else if (value instanceof Float) {
                setType(SearchFieldValueType.FLOAT);
                setFloatValue((Float) value);
            } else if (value instanceof Double) {
                setType(SearchFieldValueType.DOUBLE);
                setDoubleValue((Double) value);
            } else if (value instanceof Boolean) {
                setType(SearchFieldValueType.BOOLEAN);
                setBooleanValue((Boolean) value);
            } else if (value instanceof String) {
                setType(SearchFieldValueType.STRING);
                setStringValue((String) value);
            } else if (value instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) value;
                Set<String> keySet = jsonObject.keySet();
                if (keySet != null) {
                    int size = keySet.size();
                    JSONValue[] valArr = new JSONValue[size];
                    int count = 0;
                    // {"a":1} becomes JSON_VALUE with one child, and {} becomes JSON_VALUES with a
                    // zero-length array.
                    setType(size == 1 ? SearchFieldValueType.JSON_VALUE : SearchFieldValueType.JSON_VALUES);
                    // Children follow the key set's iteration order. Each one is converted
                    // recursively, so nested objects and arrays become nested children. count
                    // fills the preallocated array slot by slot.
                    for (String key : keySet) {
                        JSONValue jsonValue = new JSONValue(jsonObject.get(key));
                        jsonValue.setName(key);
                        valArr[count] = jsonValue;
                        count++;
                    }
                    setJsonValues(valArr);
                }
            } else if (value instanceof JSONArray) {
                setType(SearchFieldValueType.JSON_ARRAY);
                JSONArray array = (JSONArray) value;
                // Array elements become unnamed children in index order.
                setJsonValues(createJSONValuesArr(array));
            }
        }
    }

    public SearchFieldValueType getType() {
        return type;
    }

    public void setType(SearchFieldValueType type) {
        this.type = type;
    }

    public byte getByteValue() {
        return byteValue;
    }

    public void setByteValue(byte byteValue) {
        this.byteValue = byteValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Returns the first child, or null when there are no children. For a multi-key object, "first"
     * means whichever key the key set produced first.
     */
    public JSONValue getJsonValue() {
        return jsonValues != null && jsonValues.length > 0
                ? jsonValues[0]
                : null;
    }

    /**
     * UNDEFINED counts as primitive here, because only the three container tags are excluded.
     */
    public boolean isPrimitive() {
        return !(getType() == SearchFieldValueType.JSON_VALUE
                || getType() == SearchFieldValueType.JSON_VALUES
                || getType() == SearchFieldValueType.JSON_ARRAY);
    }

    public JSONValue[] getJsonValues() {
        return jsonValues;
    }

    public void setJsonValues(JSONValue[] jsonValues) {
        this.jsonValues = jsonValues;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Converts each element through the Object constructor. A null element becomes an UNDEFINED
     * child, and nested containers recurse.
     */
    public static JSONValue[] createJSONValuesArr(JSONArray array) {
        int size = array.size();
        JSONValue[] jsonValues = new JSONValue[size];
        for (int i = 0; i < size; ++i) {
            Object value = array.get(i);
            jsonValues[i] = new JSONValue(value);
        }
        return jsonValues;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field whatever the type, so inactive fields survive the round trip. The
        // order must match the Parcel constructor.
        dest.writeString(type.name());
        dest.writeByte(byteValue);
        dest.writeInt(intValue);
        dest.writeLong(longValue);
        dest.writeFloat(floatValue);
        dest.writeDouble(doubleValue);
        dest.writeInt(booleanValue ? 1 : 0);
        dest.writeString(stringValue);
        dest.writeParcelableArray(jsonValues, 0);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        // Adds the name prefix only when the name is non-empty.
        String s = TextUtils.isEmpty(getName()) ? "{" : "{name: " + getName() + ", ";
        s += "value: ";
        switch (getType()) {
            case BYTE:
                s += getByteValue();
                break;
            case INT:
                s += getIntValue();
                break;
            case LONG:
                s += getLongValue();
                break;
            case FLOAT:
                s += getFloatValue();
                break;
            case DOUBLE:
                s += getDoubleValue();
                break;
            case BOOLEAN:
                s += getBooleanValue();
                break;
            case STRING:
                s += "'" + getStringValue() + "'";
                break;
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                // Children are joined with no separator, so {"a":1} prints as {value: {name: a,
                // value: 1}} and further children follow directly after one another.
                StringBuilder arrBuilder = new StringBuilder();
                JSONValue[] jsonValues = getJsonValues();
                for (JSONValue jsonValue : jsonValues) {
                    arrBuilder.append(jsonValue.toString());
                }
                s += arrBuilder.toString();
                break;
            case UNDEFINED:
                // UNDEFINED prints as a pair of empty quotes.
                s += "''";
                break;
        }
        s += "}";
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JSONValue jsonValue = (JSONValue) o;

        // Compares every field, including inactive ones and the name. Two INT values with the same
        // number are therefore unequal if their names differ. Arrays.equals compares children
        // through their own equals.
        if (booleanValue != jsonValue.booleanValue) return false;
        if (byteValue != jsonValue.byteValue) return false;
        if (Double.compare(jsonValue.doubleValue, doubleValue) != 0) return false;
        if (Float.compare(jsonValue.floatValue, floatValue) != 0) return false;
        if (intValue != jsonValue.intValue) return false;
        if (longValue != jsonValue.longValue) return false;
        if (!Arrays.equals(jsonValues, jsonValue.jsonValues)) return false;
        if (name != null ? !name.equals(jsonValue.name) : jsonValue.name != null) return false;
        if (stringValue != null ? !stringValue.equals(jsonValue.stringValue) : jsonValue.stringValue != null)
            return false;
        return type == jsonValue.type;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes the same fields that equals compares, folding each one in with the multiplier 31.
        result = type != null ? type.hashCode() : 0;
        result = 31 * result + (int) byteValue;
        result = 31 * result + intValue;
        result = 31 * result + (int) (longValue ^ (longValue >>> 32));
        // Both +0.0f and -0.0f contribute 0. equals separates them through Float.compare, but
        // equal objects still get equal hashes.
        result = 31 * result + (floatValue != +0.0f ? Float.floatToIntBits(floatValue) : 0);
        temp = Double.doubleToLongBits(doubleValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (booleanValue ? 1 : 0);
        result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
        result = 31 * result + (jsonValues != null ? Arrays.hashCode(jsonValues) : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Compares only the active field of two primitives with the same tag, and ignores the name.
     * Float and double use ==, so NaN never matches and 0.0 matches -0.0, unlike equals. UNDEFINED
     * has no case and yields false.
     */
    public boolean equalsPrimitiveValues(JSONValue jsonValue) {
        if (jsonValue != null && isPrimitive() && jsonValue.isPrimitive() && getType() == jsonValue.getType()) {
            switch (getType()) {
                case BYTE:
                    return getByteValue() == jsonValue.getByteValue();
                case INT:
                    return getIntValue() == jsonValue.getIntValue();
                case LONG:
                    return getLongValue() == jsonValue.getLongValue();
                case FLOAT:
                    return getFloatValue() == jsonValue.getFloatValue();
                case DOUBLE:
                    return getDoubleValue() == jsonValue.getDoubleValue();
                case BOOLEAN:
                    return getBooleanValue() == jsonValue.getBooleanValue();
                case STRING:
                    return TextUtils.equals(getStringValue(), jsonValue.getStringValue());
            }
        }
        return false;
    }

    /**
     * A container steps down into its first child and a primitive returns its own name.
     * {"title":"x"} gives a JSON_VALUE whose child is named title, so the result is "title".
     */
    public String toDisplayName() {
        switch (getType()) {
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                JSONValue jsonValue = getJsonValue();
                return jsonValue != null ? jsonValue.toDisplayName() : null;
        }
        return getName();
    }

    /**
     * Primitives become their string form. Containers step down into their first child, so
     * {"title":"x"} yields "x". An UNDEFINED value or an empty container with no children yields
     * null.
     */
    public String toValue() {
        switch (getType()) {
            case BYTE:
                return String.valueOf(getByteValue());
            case INT:
                return String.valueOf(getIntValue());
            case LONG:
                return String.valueOf(getLongValue());
            case FLOAT:
                return String.valueOf(getFloatValue());
            case DOUBLE:
                return String.valueOf(getDoubleValue());
            case BOOLEAN:
                return String.valueOf(getBooleanValue());
            case STRING:
                return getStringValue();
        }
        JSONValue jsonValue = getJsonValue();
        return jsonValue != null ? jsonValue.toValue() : null;
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray supplies typed arrays for array
     * reads.
     */
    public static final Parcelable.Creator<JSONValue> CREATOR = new Parcelable.Creator<JSONValue>() {
        @Override
        public JSONValue createFromParcel(Parcel source) {
            return new JSONValue(source);
        }

        @Override
        public JSONValue[] newArray(int size) {
            return new JSONValue[size];
        }
    };
}
