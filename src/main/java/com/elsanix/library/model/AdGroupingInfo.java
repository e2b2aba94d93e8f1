/*
 * Holds the date and flag settings that describe how a group of ads is formed, filled from JSON
 * through the serialized names or rebuilt from a Parcel. The date text and its format are kept as
 * strings, and getDate turns them into a Date on first use and caches it. writeToParcel and the
 * Parcel constructor must read and write the same six values in the same order. The cached Date is
 * never written to a Parcel, so after unparcelling it is rebuilt from the strings.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Date;

public final class AdGroupingInfo extends BaseEntity {

    @SerializedName("date_string")
    private String dateString;

    @SerializedName("date_format")
    private String dateFormat;

    @SerializedName("is_near_by")
    private boolean isNearBy;

    @SerializedName("ignore_title_duplicates")
    private boolean ignoreTitleDuplicates;

    @SerializedName("ignore_date_sorting")
    private boolean ignoreDateSorting;

    private int sequence;

    /**
     * Lazily filled cache for getDate; the date setters do not clear it.
     */
    private Date date;

    public Date getDate() {
        // Parsing is retried on each call while the result stays null. Once a Date is cached,
        // later calls to setDateString or setDateFormat do not change it.
        if (date == null) {
            date = StringDateFormatter.stringToDate(getDateString(), getDateFormat());
        }
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isIgnoreDateSorting() {
        return ignoreDateSorting;
    }

    public void setIgnoreDateSorting(boolean ignoreDateSorting) {
        this.ignoreDateSorting = ignoreDateSorting;
    }

    public boolean isIgnoreTitleDuplicates() {
        return ignoreTitleDuplicates;
    }

    public void setIgnoreTitleDuplicates(boolean ignoreTitleDuplicates) {
        this.ignoreTitleDuplicates = ignoreTitleDuplicates;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setIsNearBy(boolean isNearBy) {
        this.isNearBy = isNearBy;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Spaces are trimmed only through this setter; the Parcel constructor assigns the field
     * directly.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = StringTrimmer.trim(dateFormat, " ");
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = StringTrimmer.trim(dateString, " ");
    }

    /**
     * Only the date text is checked, so an entry with a missing or bad format still counts as
     * valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getDateString());
    }

    public AdGroupingInfo() {}

    public AdGroupingInfo(Parcel in) {
        // The order must mirror writeToParcel: sequence, three flags, format, then date text.
        sequence = in.readInt();
        // Flags travel as ints, and only exactly 1 reads back as true, matching the 1 or 0 written
        // below.
        ignoreDateSorting = (in.readInt() == 1);
        ignoreTitleDuplicates = (in.readInt() == 1);
        isNearBy = (in.readInt() == 1);
        dateFormat = in.readString();
        dateString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Date set only through setDate is not written here and is lost after a round trip.
        dest.writeInt(sequence);
        dest.writeInt(ignoreDateSorting ? 1 : 0);
        dest.writeInt(ignoreTitleDuplicates ? 1 : 0);
        dest.writeInt(isNearBy ? 1 : 0);
        dest.writeString(dateFormat);
        dest.writeString(dateString);
    }

    public static final Parcelable.Creator<AdGroupingInfo> CREATOR
            = new Parcelable.Creator<AdGroupingInfo>() {

        @Override
        public AdGroupingInfo createFromParcel(Parcel in) {
            return new AdGroupingInfo(in);
        }

        @Override
        public AdGroupingInfo[] newArray(int size) {
            return new AdGroupingInfo[size];
        }
    };
}
