/*
 * Pairs a string key with any Serializable value and moves the pair through a Parcel. fromBlob
 * rebuilds a pair from bytes produced by marshalling such a parcel, for example a value stored in
 * a database blob column.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ConfigValue extends BaseEntity  {

    private String key;

    private Serializable value;

    public String getKey() {
        return key;
    }

    public Serializable getValue() {
        return value;
    }

    public ConfigValue(String key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    public ConfigValue() {

    }

    /**
     * Both fields are read as serializables, in the same order writeToParcel writes them. The key
     * is cast back to String.
     */
    public ConfigValue(Parcel parcel) {
        key = (String) parcel.readSerializable();
        value = parcel.readSerializable();
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(key);
        parcel.writeSerializable(value);
    }

    public static final Parcelable.Creator<ConfigValue> CREATOR = new Parcelable.Creator<ConfigValue>() {
        @Override public ConfigValue createFromParcel(Parcel in) { return new ConfigValue(in); }
        @Override public ConfigValue[] newArray(int size) { return new ConfigValue[size]; }
    };

    /**
     * Returns null for a null or empty blob.
     */
    public static ConfigValue fromBlob(byte[] blob) {
        if (blob == null || blob.length == 0) { return null; }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before the constructor reads.
        parcel.setDataPosition(0);
        ConfigValue value = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    @Override public String toString() {
        return "[key: " + key + ", value: " + value + "]";
    }
}
