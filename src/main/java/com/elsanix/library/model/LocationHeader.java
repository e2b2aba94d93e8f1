/*
 * A header row holding id, text, an uppercase flag and gravity, stored as a Parcel-encoded blob.
 * fromCursor reads the blob from the cursor's "object" column and decodes it through CREATOR,
 * which calls the Parcel constructor. That constructor and writeToParcel must keep the same field
 * order.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationHeader extends BaseEntity
{

    private int id;
    private String text;
    private boolean uppercase;

    private int gravity;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity)
    {
        this.gravity = gravity;
    }

    public boolean isUppercase()
    {
        return uppercase;
    }

    public void setUppercase(boolean uppercase)
    {
        this.uppercase = uppercase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Returns null for a null or closed cursor, an empty cursor, a missing "object" column, or an
     * empty blob. A cursor still before its first row (position -1) is moved to the first row;
     * otherwise the current row is read.
     */
    public static LocationHeader fromCursor(Cursor cursor)
    {
        if ((cursor == null) || cursor.isClosed())
        {

            return null;
        }

        if (cursor.getPosition() == -1) {

            if (!cursor.moveToFirst())
            {
                return null;
            }
        }

        final int index = cursor.getColumnIndex("object");

        if (index < 0)
        {
            return null;
        }

        final byte[] blob = cursor.getBlob(index);

        if ((blob == null) || (blob.length == 0))
        {
            return null;
        }

        final Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // Rewinds after unmarshall, which leaves the position at the end.
        parcel.setDataPosition(0);

        final LocationHeader header = CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return header;
    }

    /**
     * With this constructor uppercase stays false and gravity stays 0.
     */
    public LocationHeader(int id, String text)
    {
        this.setId(id);
        this.setText(text);
    }

    public LocationHeader(int id, String text, int gravity)
    {
        this.setId(id);
        this.setText(text);
        this.setGravity(gravity);
    }

    /*
     * Implementation of Parcelable
     */
    public LocationHeader(Parcel in)
    {
        this.setId(in.readInt());
        this.setText(in.readString());
        // uppercase travels as an int: 1 means true, any other value false.
        this.setUppercase(in.readInt() == 1);
        this.setGravity(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(this.getId());
        out.writeString(this.getText());
        out.writeInt(this.isUppercase() ? 1 : 0);
        out.writeInt(this.getGravity());
    }

    public static Parcelable.Creator<LocationHeader> CREATOR = new Parcelable.Creator<LocationHeader>()
    {
        public LocationHeader createFromParcel(Parcel in)
        {
            return new LocationHeader(in);
        }

        public LocationHeader[] newArray(int size)
        {
            return new LocationHeader[size];
        }
    };
}
