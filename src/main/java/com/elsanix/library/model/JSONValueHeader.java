/*
 * Adds no state to JSONValue, and each constructor forwards to its parent constructor. The class
 * check in equals keeps a header unequal to a JSONValue.
 */
package com.elsanix.library.model;

import android.os.Parcel;

public class JSONValueHeader extends JSONValue {

    public JSONValueHeader() {
        super();
    }

    public JSONValueHeader(Object value) {
        super(value);
    }

    public JSONValueHeader(Parcel parcel) {
        super(parcel);
    }
}
