/*
 * Pairs a Category with the time it was last used, written to the Parcel after the Category
 * fields. It can be rebuilt from a database cursor or from marshalled bytes. A timestamp of 0
 * means unset and is filled with the current time the first time it is read.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Category with a time of use. The timestamp comes from System.currentTimeMillis, so it is a
 * calendar time that keeps its order across device boots.
 */
public final class RecentlyViewedCategory extends Category {
    /**
     * Zero means not yet assigned; getTimestamp fills it in on demand.
     */
    public long timestamp;

    private void assignTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Lazily stamps an unset time, so a category restored with 0 gets the time of its first read,
     * not its creation time.
     */
    public long getTimestamp() {
        if(timestamp == 0) {
            assignTimestamp();
        }

        return timestamp;
    }

    public static final Parcelable.Creator<RecentlyViewedCategory> CREATOR = new Parcelable.Creator<RecentlyViewedCategory>() {
        @Override
        public RecentlyViewedCategory createFromParcel(Parcel source) {
            return new RecentlyViewedCategory(source);
        }

        @Override
        public RecentlyViewedCategory[] newArray(int size) {
            return new RecentlyViewedCategory[size];
        }
    };

    /**
     * Only this constructor stamps the time immediately. The no-arg constructor leaves it 0 until
     * first read, and the Parcel constructor takes it from the data.
     */
    public RecentlyViewedCategory(String name, String href) {
        setName(name);
        setHref(href);
        assignTimestamp();
    }

    public RecentlyViewedCategory() {
        super();
    }

    public RecentlyViewedCategory(Parcel parcel) {
        super(parcel);
        setTimestamp(parcel.readLong());
    }

    /**
     * A null Parcel from the cursor gives null; otherwise the object is read through CREATOR and
     * the Parcel is recycled.
     */
    public static RecentlyViewedCategory fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);

        RecentlyViewedCategory result = null;
        if (parcel != null) {
            result = RecentlyViewedCategory.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        return result;
    }

    /**
     * Null or empty bytes give null. The Parcel is rewound to position 0 after unmarshall so
     * reading starts at the Category fields.
     */
    public static RecentlyViewedCategory fromBlob(byte[] blob) {
        if (blob == null || blob.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        parcel.setDataPosition(0);

        RecentlyViewedCategory result = CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Uses getTimestamp rather than the field, so an unset time is stamped before being
        // written and 0 is never stored.
        out.writeLong(getTimestamp());
    }
}
