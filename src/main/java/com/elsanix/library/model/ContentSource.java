package com.elsanix.library.model;

/**
 * Each constant carries a fixed string, which getValue returns unchanged.
 */
public enum ContentSource {
    BACKPAGE ("bp_"),
    CRAIGSLIST (""),
    UNKNOWN ("-");

    private String _value;

    public String getValue() {
        return _value;
    }

    ContentSource(String value){
        _value = value;
    }
}
