/*
 * Latitude, longitude and optional postal code for a location, parsed from JSON through a shared
 * parser or carried in a Parcel; Location holds one and deep-copies it through clone().
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONObject;

public final class LocationGeocodingInfo extends BaseEntity implements Parcelable
{

    private static final Parser PARSER = ParsersFactory.createInstance(LocationGeocodingInfo.class);

    private double lng; // Longitude
    private double lat; // Latitude

    private String postalCode;

    public double getLng()
    {
        return this.lng;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public double getLat()
    {
        return this.lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public String getPostalCode()
    {
        return this.postalCode;
    }

    public void setPostalCode(String postalCode)
    {
        this.postalCode = postalCode;
    }

    /*
* Parsing
*/
    public static LocationGeocodingInfo parse(JSONObject response) {
        return (LocationGeocodingInfo) PARSER.parse(response);
    }

    /*
     * Implementation of Parcelable
     */
    public LocationGeocodingInfo(){
    }

    /**
     * Reads lng, lat, then the postal code, in the same order writeToParcel writes them; swapping
     * the two doubles would silently exchange the coordinates.
     */
    public LocationGeocodingInfo(Parcel in)
    {
        this.setLng(in.readDouble());
        this.setLat(in.readDouble());
        this.setPostalCode(in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // flags is unused; the values go out as two doubles and one string.
        out.writeDouble(this.getLng());
        out.writeDouble(this.getLat());
        out.writeString(this.getPostalCode());
    }

    public static Parcelable.Creator<LocationGeocodingInfo> CREATOR = new Parcelable.Creator<LocationGeocodingInfo>()
    {
        public LocationGeocodingInfo createFromParcel(Parcel in)
        {
            return new LocationGeocodingInfo(in);
        }

        public LocationGeocodingInfo[] newArray(int size)
        {
            return new LocationGeocodingInfo[size];
        }
    };

    /**
     * Copies all three fields into a new instance; the postal code reference is shared, and
     * Strings are immutable.
     */
    @Override
    public LocationGeocodingInfo clone()
    {
        final LocationGeocodingInfo c = new LocationGeocodingInfo();

        c.setLat(this.getLat());
        c.setLng(this.getLng());
        c.setPostalCode(this.getPostalCode());

        return c;
    }
}
