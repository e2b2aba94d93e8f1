/*
 * Location entity at one of several area levels (continent, state, location, subarea). It is built
 * from parsed JSON, from Realm records, from a database cursor or byte blob, or from a Parcel.
 * Subarea arrays and counts live in a SubLocationsMap that is looked up by the entity's current
 * name, so every subarea accessor depends on name. writeToParcel and the Parcel constructor must
 * keep one field order, and the cursor and blob readers decode through LocationCompat. Equality
 * and hash depend on url alone, while ordering uses sequence.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.elsanix.library.model.extra.compat.LocationCompat;
import com.elsanix.library.model.realm.CCRLMContinentData;
import com.elsanix.library.model.realm.CCRLMLocationData;
import com.elsanix.library.model.realm.CCRLMStateData;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import io.realm.RealmList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Location extends BaseEntity implements Comparable<Location>
{
    /**
     * Area type
     *
     */
    @SuppressWarnings("unused")
    public enum AreaType
    {
        CONTINENT,
        STATE,
        LOCATION,
        SUBAREA,
        /**
         * SUBAREAS is the one type for which observeable() returns false even when subareas exist.
         */
        SUBAREAS,
        /**
         * Default for new instances; fromRealm(CCRLMLocationData) leaves it in place when the
         * record has neither a parent nor a state.
         */
        UNDEFINED
    }


    private static final String TAG = Location.class.getSimpleName();

    /**
     * Shared by both parse overloads, which cast its result to Location or Location[].
     */
    private static final Parser PARSER = ParsersFactory.createInstance(Location.class);

    /**
     * Shared instance with id 0 and every other field at its default.
     */
    public static final Location EMPTY_LOCATION = new Location(0);

    private int id;
    private int parentId;
    private int areaId;
    /**
     * Defaults to -1 rather than 0; no fromRealm builder sets it, so Realm-built locations keep
     * -1.
     */
    private int refId = -1;
    private AreaType areaType = AreaType.UNDEFINED;
    /**
     * The accessors below pass the current name as the key, except getSubareas(String), which
     * takes any key.
     */
    private SubLocationsMap subLocationsMap = new SubLocationsMap();

    private long sequence;
    private String name;
    private String extName;
    private String link;
    private String url;
    private String postLink;
    private long langSwitcher;
    private LocationGeocodingInfo geocodingInfo;

    private JSONValue[] neighborhoods;
    private JSONValue[] nearby;

    public Location() {
    }

    public Location(int id)
    {
        this.setId(id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. The name is capitalized on read and assigned before the two counts, so
     * the counts are stored under that capitalized name.
     */
    public Location(Parcel in)
    {
        this.id = in.readInt();
        this.parentId = in.readInt();
        this.refId = in.readInt();

        this.name = WordCapitalize.capitalizeEveryWord(in.readString());
        this.link = in.readString();
        this.postLink = in.readString();
        this.setSubareasCount(in.readInt());
        this.geocodingInfo = in.readParcelable(LocationGeocodingInfo.class.getClassLoader());
        // valueOf throws IllegalArgumentException when the string is not the name of an AreaType
        // constant.
        this.areaType = AreaType.valueOf(in.readString());

        this.setSelectedSubareasCount(in.readInt());

        this.neighborhoods = createParcelableArray(in, JSONValue.class);
        this.areaId = in.readInt();
        this.nearby = createParcelableArray(in, JSONValue.class);
        this.url = in.readString();
        this.extName = in.readString();
    }

    public Location(Location... subareas) {
        setSubareas(subareas);
    }

    public AreaType getAreaType() {
        return areaType;
    }

    public void setAreaType(AreaType type) {
        this.areaType = type;
    }

    public int getId()
    {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId()
    {
        return this.parentId;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public int getAreaId()
    {
        return areaId;
    }

    public void setAreaId(int areaId)
    {
        this.areaId = areaId;
    }

    public int getRefId()
    {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public boolean hasSubareas() {
        return getSubareasCount() > 0;
    }

    public Location[] getSubareas() {
        return getSubareas(name);
    }

    public Location[] getSubareas(String key)
    {
        return subLocationsMap.get(key).getSubareas();
    }

    /**
     * Stores under the current name, so when building a location, setName should come first.
     */
    public void setSubareas(Location[] subareas)
    {
        subLocationsMap.get(name).setSubareas(subareas);
    }

    public JSONValue[] getNeighborhoods() {
        return neighborhoods;
    }

    public void setNeighborhoods(JSONValue[] neighborhoods) {
        this.neighborhoods = neighborhoods;
    }

    public JSONValue[] getNearby() {
        return nearby;
    }

    public void setNearby(JSONValue[] nearby) {
        this.nearby = nearby;
    }

    /**
     * True only when subareas exist and the type is not SUBAREAS; e.g. a STATE with 4 subareas is
     * observable, a SUBAREAS entry with 4 is not.
     */
    public boolean observeable() {
        return (getSubareasCount() > 0) && (getAreaType() != AreaType.SUBAREAS);
    }

    public int getSubareasCount() {
        return subLocationsMap.get(name).getSubareasCount();
    }

    public void setSubareasCount(int subareasCount)
    {
        subLocationsMap.get(name).setSubareasCount(subareasCount);
    }

    public int getSelectedSubareasCount()
    {
        return subLocationsMap.get(name).getSelectedSubareasCount();
    }

    public void setSelectedSubareasCount(int selectedSubareasCount)
    {
        subLocationsMap.get(name).setSelectedSubareasCount(selectedSubareasCount);
    }

    public long getSequence()
    {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    /**
     * Every stored name passes through capitalizeEveryWord; renaming changes the key that the
     * subarea count accessors pass to subLocationsMap.
     */
    public void setName(String name) {
        this.name = WordCapitalize.capitalizeEveryWord(name);
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostLink()
    {
        return postLink;
    }

    public void setPostLink(String postLink)
    {
        this.postLink = postLink;
    }

    public long getLangSwitcher()
    {
        return langSwitcher;
    }

    public void setLangSwitcher(long langSwitcher)
    {
        this.langSwitcher = langSwitcher;
    }

    public boolean hasGeocodingInfo()
    {
        return (geocodingInfo != null);
    }

    /**
     * Valid only when both name and link are non-null and non-empty; url, id and the other fields
     * are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.link);
    }

    public LocationGeocodingInfo getGeocodingInfo()
    {
        return geocodingInfo;
    }

    public void setGeocodingInfo(LocationGeocodingInfo geocodingInfo)
    {
        this.geocodingInfo = geocodingInfo;
    }

    /**
     * Parsing
     */
    public static Location[] parse(JSONArray response) {
        // The parser's result is cast, so for this overload it must produce a Location[].
        return (Location[]) PARSER.parse(response);
    }

    public static Location parse(JSONObject response) {
        return (Location) PARSER.parse(response);
    }

    /**
     * Returns null when parcelFromCursor yields no parcel; otherwise decodes through
     * LocationCompat and recycles the parcel before returning.
     */
    public static Location fromCursor(Cursor cursor)
    {
        Parcel parcel = parcelFromCursor(cursor);

        if (parcel != null) {
            Location obj = LocationCompat.createFromParcel(parcel);
            parcel.recycle();

            return obj;
        }

        return null;
    }

    /*
     * Implementation of Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Order must match the Parcel constructor: ids, three strings, subarea count, geocoding
        // info, area type name, selected count, neighborhoods, areaId, nearby, url, extName. flags
        // is not used; nested parcelables are written with 0.
        out.writeInt(this.id);
        out.writeInt(this.parentId);
        out.writeInt(this.refId);

        out.writeString(this.name);
        out.writeString(this.link);
        out.writeString(this.postLink);
        // Counts are read under the current name key, the same key the Parcel constructor uses
        // once it has read name.
        out.writeInt(this.getSubareasCount());
        out.writeParcelable(this.geocodingInfo, 0);
        out.writeString(this.areaType.name());
        out.writeInt(this.getSelectedSubareasCount());

        out.writeParcelableArray(this.neighborhoods, 0);
        out.writeInt(this.areaId);
        out.writeParcelableArray(this.nearby, 0);
        out.writeString(this.url);
        out.writeString(this.extName);
    }

    public static Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>()
    {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
    /*
    * Others
    */
    @Override
    public int compareTo(Location other)
    {
        // Compares instead of subtracting, so long sequences never overflow an int result; e.g.
        // sequences 7 and 3 give 1, 3 and 7 give -1, equal sequences give 0. This ordering differs
        // from equals, which looks only at url.
        if (this.getSequence() == other.getSequence())
        {
            return 0;
        }

        return (this.getSequence() > other.getSequence()) ? 1 : -1;
    }

    public Location clone()
    {

        // Shallow variant: subareas are not requested.
        return clone(false);
    }

    public Location clone(boolean withSubcategories)
    {
        final Location c = new Location();
        clone(c, withSubcategories);
        return c;
    }

    /**
     * Copies fields onto an existing target, overwriting its ids, type, names, links and geocoding
     * info.
     */
    public void clone(Location target, boolean withSubcategories)
    {
        target.setId(this.id);
        target.setParentId(this.parentId);
        target.setRefId(this.refId);
        target.setAreaType(this.areaType);

        if (withSubcategories)
        {
            final Location[] src = this.getSubareas();

            if (src != null)
            {
                final Location[] dst = new Location[this.getSubareasCount()];

                int i = 0;
                for (Location subcategory : src)
                {
                    dst[i++] = subcategory.clone();
                }
            }
        }

        target.setSequence(this.sequence);
        // Name is set before setSubareasCount. The count is therefore written under the new name of
        // target.
        target.setName(this.name);
        target.setSubareasCount(this.getSubareasCount());
        // extName is copied from this.extName.
        target.setExtName(this.extName);
        target.setLink(this.link);
        target.setUrl(this.url);
        target.setPostLink(this.postLink);
        target.setLangSwitcher(this.langSwitcher);
        // Geocoding info is deep-copied, so edits to the clone's coordinates do not reach this
        // instance.
        target.setGeocodingInfo((this.geocodingInfo != null) ? this.geocodingInfo.clone() : null);

        final JSONValue[] nhs = this.neighborhoods;
        final JSONValue[] nbs = this.nearby;

        // The copy is shallow, since the new array holds the same JSONValue objects. When
        // ArrayHelper reports the array empty, the target's field is left as it was.
        if (!ArrayHelper.isArrayEmpty(nhs))
        {
            final JSONValue[] c_nhs = new JSONValue[nhs.length];
            System.arraycopy(nhs, 0, c_nhs, 0, nhs.length);

            target.setNeighborhoods(c_nhs);
        }

        // Same shallow copy for nearby; an empty source leaves the target's value untouched.
        if (!ArrayHelper.isArrayEmpty(nbs))
        {
            final JSONValue[] c_nbs = new JSONValue[nbs.length];
            System.arraycopy(nbs, 0, c_nbs, 0, nbs.length);

            target.setNearby(c_nbs);
        }
    }

    /**
     * Returns null for a null or zero-length blob instead of decoding.
     */
    public static Location fromBlob(byte[] data)
    {
        if (data == null || data.length == 0)
        {
            return null;
        }

        Parcel parcel = Parcel.obtain();

        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0);

        Location location = LocationCompat.createFromParcel(parcel);
        parcel.recycle();

        return location;
    }

    /**
     * Builds a CONTINENT from a Realm record; a null record yields a Location with default fields.
     * Ids come from the indices table keyed by the record's string id, falling back to 0 when the
     * table or the entry is missing.
     */
    public static Location fromRealm(CCRLMContinentData data, IndexTable<String, Integer> indices)
    {
        final Location location = new Location();

        if (data != null) {
            final Integer id = indices != null ? indices.get(data.get_id()) : null;
            location.setId(id != null ? id : 0);
            location.setName(data.getName());
            location.setAreaType(AreaType.CONTINENT);
            // Only the continent builder copies a sequence, so states and locations built here all
            // keep sequence 0 and compare as equal.
            location.setSequence(data.getSequence());

            final RealmList<CCRLMStateData> states = data.getStates();
            // The subarea count is the number of states, or 0 when the list is null.
            int subcount = states != null ? states.size() : 0;

            location.setSubareasCount(subcount);
        }

        return location;
    }

    /**
     * Builds a STATE whose parent id is its continent's mapped index and whose extName is the
     * continent name; a missing continent gives parent 0 and a null extName.
     */
    public static Location fromRealm(CCRLMStateData data, IndexTable<String, Integer> indices)
    {
        final Location location = new Location();

        if (data != null) {
            final Integer id = indices != null ? indices.get(data.get_id()) : null;
            location.setId(id != null ? id : 0);

            final CCRLMContinentData continent = data.getContinent();
            final Integer iParentId = (continent != null) && (indices != null) ? indices.get(continent.get_id()) : null;
            location.setParentId(iParentId != null ? iParentId : 0);

            location.setName(data.getName());
            location.setExtName(continent != null ? continent.getName() : null);
            location.setAreaType(AreaType.STATE);

            final RealmList<CCRLMLocationData> sublocations = data.getLocations();
            int subcount = sublocations != null ? sublocations.size() : 0;

            location.setSubareasCount(subcount);
        }

        return location;
    }

    /**
     * Builds a LOCATION or SUBAREA; it is the only fromRealm overload that fills geocoding info,
     * links, and nearby and neighborhood items.
     */
    public static Location fromRealm(CCRLMLocationData data, IndexTable<String, Integer> indices)
    {
        final Location location = new Location();

        if (data != null) {
            final Integer id = indices != null ? indices.get(data.get_id()) : null;
            location.setId(id != null ? id : 0);

            final CCRLMStateData state = data.getState();
            final CCRLMLocationData parent = data.getParent();
            Integer iParentId = null;

            // A sublocation's parent is another location, otherwise the parent is its state
            if (parent != null) {
                location.setAreaType(AreaType.SUBAREA);
                iParentId = indices != null ? indices.get(parent.get_id()) : null;
            } else
            if (state != null) {
                location.setAreaType(AreaType.LOCATION);
                location.setExtName(state.getName());
                iParentId = indices != null ? indices.get(state.get_id()) : null;
            }

            // Parent id is 0 when the index lookup misses or when neither parent nor state exists;
            // in that last case the area type also stays UNDEFINED.
            location.setParentId(iParentId != null ? iParentId : 0);

            // The string area ID goes to tryParseInt with 0 as the fallback argument.
            location.setAreaId(SimpleTypeParser.tryParseInt(data.getAreaID(), 0));
            location.setName(data.getName());
            final RealmList<CCRLMLocationData> sublocations = data.getSublocations();
            int subcount = sublocations != null ? sublocations.size() : 0;

            location.setSubareasCount(subcount);

            // Created whenever the record is non-null, even if its coordinates are unset, so
            // hasGeocodingInfo() is true for every location this overload builds from a record.
            final LocationGeocodingInfo geocodingInfo = new LocationGeocodingInfo();
            geocodingInfo.setLat(data.getfLatitude());
            geocodingInfo.setLng(data.getfLongitude());

            location.setGeocodingInfo(geocodingInfo);
            location.setPostLink(data.getPostLink());
            location.setUrl(data.getUrl());
            location.setLink(data.getHref());
            location.setNearby(parseJsonItems(data.getNearbyJSONString()));
            location.setNeighborhoods(parseJsonItems(data.getNeighborhoodsJSONString()));
        }

        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Location location = (Location) o;

        // Only url decides equality: two locations with different ids but the same url are equal,
        // and two with a null url are equal.
        return url != null ? url.equals(location.url) : location.url == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null url hashes to 0.
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return String.format("Location [ id = %1$s, parentId = %2$s, areaId = %3$s, name = %4$s, extName = %5$s, link = %6$s, url = %7$s]",
                id,
                parentId,
                areaId,
                String.valueOf(name),
                String.valueOf(extName),
                String.valueOf(link),
                String.valueOf(url)
        );
    }
}
