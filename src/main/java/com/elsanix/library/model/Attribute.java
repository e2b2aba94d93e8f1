/*
 * Has no setters and no constructor taking values, so only the JSON reader fills its two fields.
 * Being Serializable, it is written out with the object that holds it.
 */
package com.elsanix.library.model;

import java.io.Serializable;

/**
 * One "key: value" attribute line of an ad (read from JSON as "key" and "value").
 */
public final class Attribute implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
