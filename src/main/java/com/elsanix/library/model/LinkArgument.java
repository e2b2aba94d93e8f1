package com.elsanix.library.model;

import android.text.TextUtils;

/**
 * One "name=value" pair of a link's query. Two arguments match when their names are equal, so a
 * merged argument replaces the one of the same name.
 */
public final class LinkArgument implements Comparable<LinkArgument> {

    private String name;
    private String value;

    public LinkArgument(String pair) {
        if (pair != null) {
            int i = pair.indexOf('=');
            name = i >= 0 ? pair.substring(0, i) : pair;
            value = i >= 0 ? pair.substring(i + 1) : "";
        }
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LinkArgument && TextUtils.equals(name, ((LinkArgument) o).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int compareTo(LinkArgument another) {
        return name.compareTo(another.name);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
