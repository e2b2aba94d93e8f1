/*
 * MoPub rule pairing a name with a sort index, a session count and location strings. Instances
 * come from JSON through the shared parser, from a database cursor, or from a Parcel. The Parcel
 * constructor reads name, sortIndex, sessions and locations in the order writeToParcel writes
 * them. Rules sort by sortIndex, which also serves as the id.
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
 * Represents rule model of keywords and locations for MoPub SDK
 *
 */
public final class MoPubRule extends BaseEntity implements Comparable<MoPubRule>
{

    private static final Parser PARSER = ParsersFactory.createInstance(MoPubRule.class);

    /**
     * The long sort index is narrowed to int, keeping its low 32 bits; e.g. 5 gives 5, but
     * 4294967301 (2^32 + 5) also gives 5.
     */
    public int getId()
    {
        return (int) sortIndex;
    }

    private String name;
    private long sortIndex;
    private long sessions;
    private String locations[];

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getSortIndex()
    {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex)
    {
        this.sortIndex = sortIndex;
    }

    public long getSessions()
    {
        return sessions;
    }

    public void setSessions(long sessions)
    {
        this.sessions = sessions;
    }

    public String[] getLocations()
    {
        return locations;
    }

    public void setLocations(String[] locations)
    {
        this.locations = locations;
    }

    public MoPubRule(){
    }

    public MoPubRule(Parcel in)
    {
        this.setName(in.readString());
        this.setSortIndex(in.readLong());
        this.setSessions(in.readLong());
        this.setLocations(in.createStringArray());
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.getName());
        out.writeLong(this.getSortIndex());
        out.writeLong(this.getSessions());
        out.writeStringArray(this.getLocations());
    }

    public static final Parcelable.Creator<MoPubRule> CREATOR = new Parcelable.Creator<MoPubRule>()
    {
        public MoPubRule createFromParcel(Parcel in) {
            return new MoPubRule(in);
        }

        public MoPubRule[] newArray(int size) {
            return new MoPubRule[size];
        }
    };

    /**
     * Parsing
     *
     * @return Rules of MoPub requests
     */
    public static MoPubRule[] parse(JSONArray response) {
        return (MoPubRule[]) PARSER.parse(response);
    }

    public static MoPubRule parse(JSONObject response) {
        return (MoPubRule) PARSER.parse(response);
    }

    /**
     * Returns null when parcelFromCursor yields no parcel; otherwise decodes with CREATOR and
     * recycles the parcel.
     */
    public static MoPubRule fromCursor(Cursor cursor)
    {
        Parcel parcel = parcelFromCursor(cursor);

        if (parcel != null) {
            MoPubRule obj = CREATOR.createFromParcel(parcel);
            parcel.recycle();

            return obj;
        }

        return null;
    }

    @Override
    public String toString()
    {
        // Only name and sessions are included; sortIndex and locations are left out.
        return "name: " + this.getName() + ", sessions: " + this.getSessions();
    }

    /**
     * Ascending by sortIndex, using comparisons instead of subtraction so large values cannot
     * overflow; e.g. 2 vs 9 gives -1, 9 vs 2 gives 1, equal gives 0.
     */
    @Override
    public int compareTo(MoPubRule rule)
    {
        return this.getSortIndex() > rule.getSortIndex() ? 1 : this.getSortIndex() < rule.getSortIndex() ? -1 : 0;
    }
}
