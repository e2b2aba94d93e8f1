/*
 * Holds a drawer entry's id, icon, text and type, and moves it through Parcel and Cursor.
 * writeToParcel and the Parcel constructor must keep the same order: three ints, then the type's
 * name.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public final class DrawerItem extends BaseEntity implements Parcelable {
    private int id;
    private int icon;
    private int text;
    /**
     * Null after the no-argument constructor; writeToParcel calls name() on it, so it must be set
     * before writing.
     */
    private DrawerItemType drawerItemType;

    public int getId() {
        return id;
    }

    public void setId(int aId) {
        id = aId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int aIcon) {
        icon = aIcon;
    }

    public int getText() {
        return text;
    }

    public void setText(int aText) {
        text = aText;
    }

    public enum DrawerItemType {
        SIMPLE,
        SWITCHER
    }

    public DrawerItemType getDrawerItemType() {
        return drawerItemType;
    }

    public void setDrawerItemType(DrawerItemType drawerItemType) {
        this.drawerItemType = drawerItemType;
    }

    public DrawerItem() {
    }

    public DrawerItem(int id, int icon, int text) {
        // Defaults the type to SIMPLE.
        this(id, icon, text, DrawerItemType.SIMPLE);
    }

    public DrawerItem(int id, int icon, int text, DrawerItemType drawerItemType) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.drawerItemType = drawerItemType;
    }

    public DrawerItem(Parcel in) {
        this.setId(in.readInt());
        this.setIcon(in.readInt());
        this.setText(in.readInt());
        // valueOf throws IllegalArgumentException if the stored name matches no DrawerItemType
        // constant, for example after a constant is renamed.
        this.setDrawerItemType(DrawerItemType.valueOf(in.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getIcon());
        dest.writeInt(this.getText());
        dest.writeString(this.getDrawerItemType().name());
    }

    /**
     * Builds the item from the Parcel that parcelFromCursor returns and recycles that Parcel
     * afterwards; returns null when no Parcel is produced.
     */
    public static DrawerItem fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            DrawerItem item = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return item;
        }
        return null;
    }

    public static final Creator<DrawerItem> CREATOR = new Creator<DrawerItem>() {
        public DrawerItem createFromParcel(Parcel in) {
            return new DrawerItem(in);
        }

        public DrawerItem[] newArray(int size) {
            return new DrawerItem[size];
        }
    };

}
