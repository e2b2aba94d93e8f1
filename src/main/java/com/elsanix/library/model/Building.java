/*
 * A Building arrives in three ways: parse turns JSON into one or many through a parser made for
 * this class, the Parcel constructor rebuilds one from a parcel, and fromCursor rebuilds one from
 * the parcel that parcelFromCursor makes from a cursor. writeToParcel and the Parcel constructor
 * move lat, lng, radius, title and actions in one fixed order.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A zone around a point (lat, lng, radius in meters) with the restrictions applied to a user
 * inside it.
 */
public final class Building extends BaseEntity {

    private static final Parser PARSER = ParsersFactory.createInstance(Building.class);

    private double lat;
    private double lng;
    private double radius;
    private String title;
    private RestrictAction[] actions;

    public Building() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same place
     * in both, or every later value is read from the wrong bytes.
     */
    public Building(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        radius = in.readDouble();
        title = in.readString();
        actions = in.createTypedArray(RestrictAction.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(lat);
        out.writeDouble(lng);
        out.writeDouble(radius);
        out.writeString(title);
        out.writeTypedArray(actions, flags);
    }

    public static final Parcelable.Creator<Building> CREATOR = new Parcelable.Creator<Building>() {
        public Building createFromParcel(Parcel in) {
            return new Building(in);
        }

        public Building[] newArray(int size) {
            return new Building[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getRadius() {
        return radius;
    }

    public String getTitle() {
        return title;
    }

    public RestrictAction[] getActions() {
        return actions;
    }

    public static Building parse(JSONObject json) {
        return (Building) PARSER.parse(json);
    }

    /**
     * The parser's result is cast to Building[], so for a JSONArray the parser must return that
     * array type or the cast throws.
     */
    public static Building[] parse(JSONArray json) {
        return (Building[]) PARSER.parse(json);
    }

    /**
     * Returns null when parcelFromCursor gives no parcel. The parcel is recycled only after the
     * constructor has read everything from it.
     */
    public static Building fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            Building building = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return building;
        }
        return null;
    }
}
