/*
 * Holds one search filter: an integer id, an href string and an array of SearchField entries.
 * Instances come from JSON through a shared parser built for this class, from a Parcel through
 * CREATOR, or from a database cursor row that the base class turns back into a Parcel. The Parcel
 * constructor and writeToParcel must agree on the order: id, then href, then the fields array.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchFilter extends BaseEntity {

    /**
     * Built once and shared by both parse overloads; their casts require it to return SearchFilter
     * or SearchFilter[] for the matching input.
     */
    private static final Parser PARSER = ParsersFactory.createInstance(SearchFilter.class);

    public static class Constants {

        public static final int ACTION_LOAD_WHEN_REQUEST = 0;
        public static final int ACTION_LOAD = 1;
    }

    private int id;
    private String href;
    private SearchField[] fields;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public SearchField[] getFields() {
        return fields;
    }

    public void setFields(SearchField[] fields) {
        this.fields = fields;
    }

    public SearchFilter() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; the base-class helper rebuilds the array as
     * SearchField instances.
     */
    public SearchFilter(Parcel in) {
        setId(in.readInt());
        setHref(in.readString());
        setFields(createParcelableArray(in, SearchField.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getHref());
        dest.writeParcelableArray(getFields(), 0);
    }

    public static final Parcelable.Creator<SearchFilter> CREATOR = new Parcelable.Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel parcel) {
            return new SearchFilter(parcel);
        }

        @Override
        public SearchFilter[] newArray(int i) {
            return new SearchFilter[i];
        }
    };

    public static SearchFilter[] parse(JSONArray jsonArray) {
        return (SearchFilter[]) PARSER.parse(jsonArray);
    }

    public static SearchFilter parse(JSONObject jsonObject) {
        return (SearchFilter) PARSER.parse(jsonObject);
    }

    /**
     * Returns null when no Parcel can be built from the cursor row; otherwise it decodes through
     * CREATOR and then recycles the Parcel, which must not be touched afterwards.
     */
    public static SearchFilter fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            SearchFilter bean = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return bean;
        }
        return null;
    }
}
