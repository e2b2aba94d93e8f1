/*
 * Keeps, in insertion order, a list of values for each String key; put appends and set replaces.
 * It writes itself to a Parcel as the entry count followed by each key and its value list. The
 * Parcel constructor reads that same layout back, and marshall returns those bytes.
 */
package com.velvetro.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvetro.app.VelvetroApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A map from a key to a list of values, parcelable as key and value-list pairs. */
public class MultiValueMap<V> extends LinkedHashMap<String, List<V>> implements Parcelable {

    public MultiValueMap() {
    }

    protected MultiValueMap(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            List<V> values = new ArrayList<>();
            // List elements are read with the class loader returned by
            // VelvetroApplication.mainClassLoader().
            in.readList(values, VelvetroApplication.mainClassLoader());
            // super.put is the map's own put, which stores the list as the key's entry rather than
            // going through the appending put.
            super.put(key, values);
        }
    }

    /** Adds value to the values of key. */
    public void put(String key, V value) {
        List<V> values = get(key);
        if (values == null) {
            values = new ArrayList<>();
            super.put(key, values);
        }
        values.add(value);
    }

    /** Replaces the values of key. */
    public void set(String key, List<V> values) {
        // The copy keeps later edits to the caller's list out of the map.
        super.put(key, new ArrayList<>(values));
    }

    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The bytes are copied out before the Parcel is recycled.
        parcel.recycle();
        return bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (Map.Entry<String, List<V>> entry : entrySet()) {
            dest.writeString(entry.getKey());
            // Each value must be of a type that Parcel.writeValue supports, or writing throws.
            dest.writeList(entry.getValue());
        }
    }
}
