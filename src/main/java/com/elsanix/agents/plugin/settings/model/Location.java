/*
 * Value type for a location with an optional sub-location, serialized by Gson. equals and hashCode
 * compare both fields, which lets the Builder skip duplicates and lets SettingsRequest compare
 * location arrays. compareTo orders by location alone, for the sort in setLocations.
 */
package com.elsanix.agents.plugin.settings.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Location implements Comparable<Location>{

    private String location;
    @SerializedName(value = "sub_location")
    private String subLocation;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSubLocation() {
        return subLocation;
    }

    public void setSubLocation(String subLocation) {
        this.subLocation = subLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location1 = (Location) o;

        if (location != null ? !location.equals(location1.location) : location1.location != null)
            return false;
        return subLocation != null ? subLocation.equals(location1.subLocation) : location1.subLocation == null;

    }

    @Override
    public int hashCode() {
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (subLocation != null ? subLocation.hashCode() : 0);
        return result;
    }

    /**
     * A location needs non-empty location text; the sub-location may be empty.
     */
    public boolean isValid(){
        return !TextUtils.isEmpty(getLocation());
    }

    @Override
    public int compareTo(Location another) {
        if (another != null && another.isValid()){
            if (isValid()){
                return getLocation().compareTo(another.getLocation());
            }
        }
        return 0;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://");
        if (!TextUtils.isEmpty(location)) {
            builder.append(location);
            if (!TextUtils.isEmpty(subLocation)) {
                builder.append("/");
                builder.append(subLocation);
            }
        }
    	return builder.toString();
    }
}
