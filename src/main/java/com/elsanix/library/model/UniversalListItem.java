/*
 * Describes one row of a generic list: id, icon value, display text, row type and an HTML flag.
 * Rows are built directly, with text resolved from a string resource id, from a Parcel, or from a
 * cursor row through the base-class Parcel helper. The HTML flag comes only from the type passed
 * to the four-argument text constructor or from a Parcel, so a later setUniversalListItemType
 * leaves it unchanged.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvetro.utils.common.managers.ResourcesManager;

public final class UniversalListItem extends BaseEntity implements Parcelable {

    private int id, icon;
    private String text;
    /**
     * ITEM is kept when a Parcel carries an empty type name.
     */
    private UniversalListItemType universalListItemType = UniversalListItemType.ITEM;
    private boolean html;

    public enum UniversalListItemType {
        HEADER, ITEM, SWIPEABLE_ITEM, ITEM_WITH_ARROW, SWIPEABLE_ITEM_WITH_ARROW, BUTTON, GAP, HTML_ITEM
    }

    public UniversalListItem() {

    }

    public UniversalListItem(int id, int icon, String text, UniversalListItemType universalListItemType) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        if (universalListItemType == UniversalListItemType.HTML_ITEM) {
            html = true;
        }
        this.universalListItemType = universalListItemType;
    }

    /**
     * Reads in writeToParcel order. The type is restored by enum name, so a name that is not in
     * UniversalListItemType makes valueOf throw IllegalArgumentException.
     */
    public UniversalListItem(Parcel in) {
        setId(in.readInt());
        setIcon(in.readInt());
        setText(in.readString());
        String name = in.readString();
        if (!TextUtils.isEmpty(name)) {
            setUniversalListItemType(UniversalListItemType.valueOf(name));
        }
        // Stored as 1 or 0; only 1 reads back as true.
        html = in.readInt() == 1;
    }

    public boolean isHtml() {
        return html;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UniversalListItemType getUniversalListItemType() {
        return universalListItemType;
    }

    public void setUniversalListItemType(UniversalListItemType universalListItemType) {
        this.universalListItemType = universalListItemType;
    }

    public UniversalListItem(int id, int icon, int textId) {
        this(id, icon, textId, UniversalListItemType.ITEM_WITH_ARROW);
    }

    public UniversalListItem(int id, int icon, int textId,
                             UniversalListItemType universalListItemType) {
        // The string is resolved once here, so a later resource or locale change does not update
        // the text.
        this(id, icon, ResourcesManager.getInstance().getString(textId), universalListItemType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getIcon());
        dest.writeString(getText());
        dest.writeString(getUniversalListItemType().name());
        dest.writeInt(html ? 1 : 0);
    }

    public static final Creator<UniversalListItem> CREATOR = new Creator<UniversalListItem>() {
        @Override
        public UniversalListItem createFromParcel(Parcel parcel) {
            return new UniversalListItem(parcel);
        }

        @Override
        public UniversalListItem[] newArray(int i) {
            return new UniversalListItem[i];
        }
    };

    /**
     * Null when no Parcel can be built from the cursor row; the Parcel is recycled after decoding.
     */
    public static UniversalListItem fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            UniversalListItem bean = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return bean;
        }
        return null;
    }

    /**
     * Uses the default locale's uppercase rules, leaves null or empty text alone, and returns this
     * so calls can be chained.
     */
    public UniversalListItem uppercase() {
        String text = getText();
        if (!TextUtils.isEmpty(text)) {
            setText(text.toUpperCase());
        }
        return this;
    }

}
