/*
 * Category holds one listing category: its ids, parent link, name, href, location filters, display
 * flags and list-section positions. Instances are built in three ways: from JSON through a shared
 * parser, from the current row of a cursor by way of a Parcel, or from a Realm record whose string
 * ids are mapped to int ids by an index table. Parcel writing and the Parcel constructor must use
 * the same field order, because both fromCursor and CREATOR depend on it. compareTo sets the
 * display order, while equals and hashCode use only href.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.elsanix.library.model.realm.CCRLMCategoryData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import io.realm.RealmList;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Category extends BaseEntity implements Comparable<Category> {

    public enum CategoryType {
        ALL, CATEGORY, SUB_CATEGORY, SUB_SUB_CATEGORY, UNKNOWN
    }

    private static final String TAG = Category.class.getSimpleName();
    /**
     * Built once when the class loads and shared by both static parse methods.
     */
    private static final Parser PARSER = ParsersFactory.createInstance(Category.class);
    private static final Parser JSON_COLUMN_PARSER = ParsersFactory.createInstance(JsonColumn.class);
    /**
     * UNKNOWN is the default for categories built with either plain constructor, and also for a
     * parcel whose stored type string is empty.
     */
    private CategoryType categoryType = CategoryType.UNKNOWN;
    private int resId;
    private int id;
    private int parentId;
    private String href;
    private String name;
    private boolean personals;
    private boolean hasSubcategories;
    private boolean unmovable;
    private boolean header;
    private int sectionManager;
    private int sectionFirstPosition;
    /**
     * May be null when never set; a parcel written with null arrays reads them back as null.
     */
    private String[] onlyForLocationsContaining;
    private String[] exceptLocationsContaining;

    private long byOwnerByDealerType;
    private long sequence;
    private String abbr;



    public String[] getOnlyForLocationsContaining() {
        return onlyForLocationsContaining;
    }

    public void setOnlyForLocationsContaining(String[] onlyForLocationsContaining) {
        this.onlyForLocationsContaining = onlyForLocationsContaining;
    }

    public String[] getExceptLocationsContaining() {
        return exceptLocationsContaining;
    }

    public void setExceptLocationsContaining(String[] exceptLocationsContaining) {
        this.exceptLocationsContaining = exceptLocationsContaining;
    }

    public boolean isUnmovable() {
        return unmovable;
    }

    public void setUnmovable(boolean unmovable) {
        this.unmovable = unmovable;
    }


    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public int getSectionFirstPosition() {
        return sectionFirstPosition;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public int getSectionManager() {
        return sectionManager;
    }

    public void setSectionManager(int sectionManager) {
        this.sectionManager = sectionManager;
    }


    public boolean isPersonals() {
        return personals;
    }

    public void setPersonals(boolean personals) {
        this.personals = personals;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getByOwnerByDealerType() {
        return byOwnerByDealerType;
    }

    public void setByOwnerByDealerType(long byOwnerByDealerType) {
        this.byOwnerByDealerType = byOwnerByDealerType;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * The match ignores case because both sides are lowercased, so "Cars" matches "cars". A null
     * or empty name and a null or empty search both become "", so a category without a name
     * matches an empty search.
     */
    public boolean hasName(String searched) {
        String text1 = TextUtils.isEmpty(getName()) ? "" : getName().toLowerCase();
        String text2 = TextUtils.isEmpty(searched) ? "" : searched.toLowerCase();
        return TextUtils.equals(text1, text2);
    }

    public String getName() {
        return name;
    }

    /**
     * The name is stored already capitalized, so getName returns the capitalized form rather than
     * the raw input.
     */
    public void setName(String name) {
        this.name = WordCapitalize.capitalizeEveryWord(name);
    }

    public boolean hasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    /**
     * The cast relies on PARSER returning a Category[] for an array and a Category for a single
     * object.
     */
    public static Category[] parse(JSONArray items) { return (Category[]) PARSER.parse(items); }
    public static Category parse(JSONObject object) { return (Category) PARSER.parse(object); }

    public Category(){
    }

    public Category(int id) {
        setId(id);
    }

    public static Category fromCursor(Cursor cursor) { return fromCursor(cursor, false); }
    /**
     * Returns null for a null, closed or empty cursor. The cursor is closed only on the branch
     * where no parcel could be built, so after a successful read it stays open for the caller.
     */
    public static Category fromCursor(Cursor cursor, boolean closeCursor) {
        if (cursor == null || cursor.isClosed() || (cursor.getCount() == 0)) { return null; }

        // Position -1 means the cursor is before its first row, so it is moved onto row 0.
        // Otherwise the row it already points at is read.
        if (cursor.getPosition() == -1) { cursor.moveToFirst(); }

        Parcel parcel;
        if ((parcel = parcelFromCursor(cursor)) != null) {
            Category category = CREATOR.createFromParcel(parcel);
            // The parcel goes back to the pool only after the constructor has read every field
            // from it.
            parcel.recycle();
            return category;
        } else {
            if (closeCursor && !cursor.isClosed()) { cursor.close(); }
        }

        return null;
    }

    /**
     * A null model gives an empty Category with id 0 and type UNKNOWN. A missing indexMap, or an
     * _id that is not in it, leaves id and parentId at 0, which compareTo then treats as
     * top-level.
     */
    public static Category fromRealm(CCRLMCategoryData model, IndexTable<String,Integer> indexMap) {
        Category category = new Category();
        if (model != null) {
            Integer id = indexMap != null ? indexMap.get(model.get_id()) : null;
            category.setId(id != null ? id : 0);
            category.setName(model.getName());
            category.setHref(model.getHref());
            category.setSequence(model.getSequence());

            CCRLMCategoryData parent = model.getParent();
            Integer parentId = null;
            CategoryType categoryType;

            // The type follows the depth of the parent chain. With no parent it is CATEGORY. A
            // parent with no parent of its own gives SUB_CATEGORY, and a parent that has a parent
            // gives SUB_SUB_CATEGORY. ALL is never produced here.
            if (parent != null) {
                categoryType =
                    (parent.getParent() != null)
                    ? CategoryType.SUB_SUB_CATEGORY
                    : CategoryType.SUB_CATEGORY;
                parentId = indexMap != null ? indexMap.get(parent.get_id()) : null;
            } else {
                categoryType = CategoryType.CATEGORY;
            }
            category.setParentId(parentId != null ? parentId : 0);
            category.setAbbr(model.getAbbr());
            category.setByOwnerByDealerType(model.getByOwnerByDealerType());
            category.setCategoryType(categoryType);

            // Both location filters are stored on the model as JSON strings and are decoded into
            // plain string arrays.
            String exceptLocationsEncoded = model.getExceptLocationsContainingJSONString();
            JSONValue[] exceptLocations = parseJsonItems(exceptLocationsEncoded);
            category.setExceptLocationsContaining(jsonValuesToStringArray(exceptLocations));

            String onlyLocationsEncoded = model.getOnlyForLocationsContainingJSONString();
            JSONValue[] onlyLocations = parseJsonItems(onlyLocationsEncoded);
            category.setOnlyForLocationsContaining(jsonValuesToStringArray(onlyLocations));

            RealmList<CCRLMCategoryData> subcategories = model.getSubcategories();
            // True only when the list exists and holds at least one element.
            category.setHasSubcategories(subcategories != null && (subcategories.size() > 0));
        }
        return category;
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them. CategoryType.valueOf
     * throws IllegalArgumentException if the stored name is not one of the enum constants.
     */
    public Category(Parcel parcel) {
        String type = parcel.readString();
        categoryType = TextUtils.isEmpty(type) ? CategoryType.UNKNOWN : CategoryType.valueOf(type);
        resId = parcel.readInt();
        id = parcel.readInt();
        parentId = parcel.readInt();
        href = parcel.readString();
        name = WordCapitalize.capitalizeEveryWord(parcel.readString());
        // Booleans travel as ints, and any nonzero value reads back as true.
        setHasSubcategories(parcel.readInt() != 0);
        personals = parcel.readInt() != 0;
        unmovable = parcel.readInt() != 0;
        exceptLocationsContaining = parcel.createStringArray();
        onlyForLocationsContaining = parcel.createStringArray();
        abbr = parcel.readString();
        header = parcel.readInt() != 0;
        sectionManager = parcel.readInt();
        sectionFirstPosition = parcel.readInt();
        byOwnerByDealerType = parcel.readLong();
        sequence = parcel.readLong();
    }

    /**
     * byOwnerByDealerType and sequence are written last, after sectionFirstPosition.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        // categoryType must not be null here. Calling name() on null throws, so
        // setCategoryType(null) would make parceling fail.
        parcel.writeString(categoryType.name());
        parcel.writeInt(resId);
        parcel.writeInt(id);
        parcel.writeInt(parentId);
        parcel.writeString(href);
        parcel.writeString(name);
        parcel.writeInt(hasSubcategories() ? 1 : 0);
        parcel.writeInt(personals ? 1 : 0);
        parcel.writeInt(unmovable ? 1 : 0);
        parcel.writeStringArray(exceptLocationsContaining);
        parcel.writeStringArray(onlyForLocationsContaining);
        parcel.writeString(abbr);
        parcel.writeInt(header ? 1 : 0);
        parcel.writeInt(sectionManager);
        parcel.writeInt(sectionFirstPosition);
        parcel.writeLong(byOwnerByDealerType);
        parcel.writeLong(sequence);
    }

    /**
     * Required by Parcelable. fromCursor also uses it to rebuild a Category from a cursor parcel.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override public Category createFromParcel(Parcel in) { return new Category(in); }
        @Override public Category[] newArray(int size) { return new Category[size]; }
    };

    /**
     * Unmovable items sort before all others and compare equal to each other. Top-level categories
     * sort before child categories (parentId not 0). Child categories sort by name,
     * case-sensitively, with a null name first; top-level ones sort by sequence.
     */
    @Override public int compareTo(Category category) {
        int result = 0;
        // If exactly one side is unmovable, that side comes first. If both are unmovable, they
        // compare equal, whatever their other fields hold.
        if (isUnmovable() != category.isUnmovable()) {
            return isUnmovable() ? -1 : 1;
        }
        if (isUnmovable()) {
            return result;
        }
        // Only one of the two has a nonzero parentId, so the top-level item comes first: parentId
        // 0 against parentId 7 returns -1.
        if ((getParentId() != 0) != (category.getParentId() != 0)) {
            return (getParentId() != 0) ? 1 : -1;
        }
        if (getParentId() != 0) {
            String name1 = getName();
            String name2 = (category != null) ? category.getName() : null;
            if (name1 != null && name2 != null) {
                return name1.compareTo(name2);
            } else {
                // If only name1 is null, the result is 0 - 1 = -1, so the null name sorts first.
                // If both names are null, the result is 0.
                return (name1 == null ? 0 : 1) - (name2 == null ? 0 : 1);
            }
        } else {
            long sequence1 = getSequence();
            long sequence2 = (category != null) ? category.getSequence() : 0;
            // The result is limited to -1, 0 or 1, so comparing 5 with 3 gives 1, and equal
            // sequences compare equal.
            if (sequence1 > sequence2) {
                result = 1;
            } else if (sequence1 < sequence2) {
                result = -1;
            }
            return result;
        }
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;

        // The getClass check means a subclass instance is never equal to a plain Category.
        if (o == null || getClass() != o.getClass())
            return false;

        Category category = (Category) o;

        // Equality rests on href alone, so two categories with the same href but different ids or
        // names are equal. hashCode uses the same field to stay consistent with this.
        if (href != null ? !href.equals(category.href) : category.href != null)
            return false;

        return true;
    }

    @Override public int hashCode() {
        return (href != null) ? href.hashCode() : 0;
    }

    @Override public String toString() {
        return "Category{" +
                "id=" + id +
                ", href='" + href + '\'' +
                ", name='" + name + '\'' +
                ", personals=" + personals +
                ", parentId=" + parentId +
                ", categoryType=" + categoryType +
                '}';
    }
}
