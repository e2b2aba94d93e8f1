/*
 * Holds one selectable option of a form field, made up of display text, a submitted value and a
 * selected flag; Gson reads it from JSON and Android passes it between components as a Parcelable.
 * The parcel constructor reads the three values in the same order writeToParcel writes them, and
 * equals and hashCode use exactly those three values.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PostFieldOptionData extends BaseEntity {

    /**
     * Gson fills this from the JSON key display_name.
     */
    @SerializedName("display_name")
    private String displayName;

    private String value;

    /**
     * Gson fills this from the JSON key is_selected.
     */
    @SerializedName("is_selected")
    private boolean selected;

    @SuppressWarnings("unused")
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @SuppressWarnings("unused")
    public String getValue() {
        return value;
    }

    @SuppressWarnings("unused")
    public void setValue(String value) {
        this.value = value;
    }

    @SuppressWarnings("unused")
    public boolean isSelected() {
        return selected;
    }

    @SuppressWarnings("unused")
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PostFieldOptionData() {
        super();
    }

    /**
     * The order must match writeToParcel: display name, value, then the flag stored as 1 or 0;
     * reordering only one side swaps the two strings on rebuild.
     */
    public PostFieldOptionData(Parcel in) {
        super();
        setDisplayName(in.readString());
        setValue(in.readString());
        setSelected(in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDisplayName());
        dest.writeString(getValue());
        dest.writeInt(isSelected() ? 1 : 0);
    }

    /**
     * Android uses this to rebuild single options and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<PostFieldOptionData> CREATOR = new Parcelable.Creator<PostFieldOptionData>() {
        public PostFieldOptionData createFromParcel(Parcel in) {
            return new PostFieldOptionData(in);
        }

        public PostFieldOptionData[] newArray(int size) {
            return new PostFieldOptionData[size];
        }
    };

    /**
     * Two options are equal only when display name, value and selected flag all match, with two
     * null strings counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostFieldOptionData that = (PostFieldOptionData) o;

        if (selected != that.selected) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        return !(value != null ? !value.equals(that.value) : that.value != null);

    }

    @Override
    public int hashCode() {
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
