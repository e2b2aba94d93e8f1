/*
 * Shows location rows from a cursor whose type column decides both the view made by the subclass's
 * ViewsFactory and the model returned: types 0 and 2 give a Location, and type 1 gives a
 * LocationHeader. A separate favorites cursor is turned into two sorted arrays of its type 0 rows,
 * one by id and one by parent id. isFavorite searches these arrays, together with user preferences
 * and the auto location. The auto location is not read from its field but from the caches of
 * FieldAccessorAspect, reached through a static join point set up when the class loads.
 */
package com.elsanix.library.adapter;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.aspects.annotations.AFieldAccessor;

import java.util.Arrays;
import java.util.Comparator;

public abstract class BaseLocationsAdapter extends BaseCursorAdapter {

    public abstract ViewsFactory getViewsFactory();


    /**
     * Kept only so it can be closed when a different favorites cursor replaces it.
     */
    private Cursor favoritesCursor;

    /**
     * Favorite locations sorted by id for binary search; null when no favorites cursor is set.
     */
    private Location[] favoritesById;

    private Location[] getFavoritesById() {
        return favoritesById;
    }

    private void setFavoritesById(Location[] favoritesById) {
        this.favoritesById = favoritesById;
    }

    /**
     * The same Location objects as favoritesById, sorted by parent id instead.
     */
    private Location[] favoritesByParentId;

    private Location[] getFavoritesByParentId() {
        return favoritesByParentId;
    }

    private void setFavoritesByParentId(Location[] favoritesByParentId) {
        this.favoritesByParentId = favoritesByParentId;
    }

    public BaseLocationsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public BaseLocationsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public BaseLocationsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    public void swapFavorites(Cursor carsors) {
        // The previous cursor is closed only when a different one arrives.
        if (favoritesCursor != carsors) {
            if (favoritesCursor != null && !favoritesCursor.isClosed()) {
                favoritesCursor.close();
            }
        }

        boolean notify = false;

        favoritesCursor = carsors;
        if (carsors != null) {
            int count = carsors.getCount();
            // Arrays are sized to the full count, but only type 0 rows are filled; they are trimmed
            // to the filled length before sorting.
            Location[] favorites = new Location[count];
            Location[] parentIds = new Location[count];
            int pos = 0;

            carsors.moveToFirst();
            while (!carsors.isAfterLast()) {
                // Only type 0 rows are location entries; header and other rows are skipped, so a
                // cursor of 3 headers and 5 locations fills five slots.
                int type = getItemViewType(carsors);
                if (type == 0) {
                    favorites[pos] = parentIds[pos] = Location.fromCursor(carsors);
                    pos++;
                }
                carsors.moveToNext();
            }

            favorites = Arrays.copyOf(favorites, pos);
            parentIds = Arrays.copyOf(parentIds, pos);

            // Each array is sorted with the comparator its search uses, which binarySearch needs
            // in order to give correct answers.
            Arrays.sort(favorites, ID_COMPARATOR);
            Arrays.sort(parentIds, PARENT_ID_SORT_COMPARATOR);

            setFavoritesById(favorites);
            setFavoritesByParentId(parentIds);

            notify = true;

        } else {
            setFavoritesById(null);
            setFavoritesByParentId(null);

            // Make list shows all items as not checked
            notifyDataSetInvalidated();
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    // Value is supplied by the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * Fetches the auto location through the aspect's advice rather than from the field; the cast
     * fails if the value found is non-null and not a Location.
     */
    private Location getAutoLocation() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return (Location) location_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object location_aroundBody1$advice(BaseLocationsAdapter self, BaseLocationsAdapter target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The annotation's resource id is the cache key. A weak cache entry wins even when its
        // referent is gone, in which case null is handed to assignDefValue.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // Persistent storage is tried only when the annotation asks for it, and the strong cache
        // only when that gives nothing.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    public boolean isFavorite(Location location) {
        if (location == null)
            return false;

        boolean favorite = false;

        // The auto-location entry itself is favorite exactly when auto location mode is enabled.
        if (location.getId() == R.string.id_locations_auto) {
            favorite = Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get();

        } else if (!(location.equals(getAutoLocation()) && Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get())) {
            // Reached only when this is not the current auto location with auto mode on;
            // continents, and states that are observeable, stay non-favorite.
            if (location.getAreaType() != Location.AreaType.CONTINENT) {
                if (location.getAreaType() != Location.AreaType.STATE || !location.observeable()) {
                    favorite = isFavoriteById(location);
                    if (location.getAreaType() == Location.AreaType.SUBAREAS) {
                        // Drop favorites by parent id:
                        // for subareas consider only subareas selected in parent cursor (id.e. favorites)
                        // but no other items in this region nor continent
                        favorite = location.getSelectedSubareasCount() <= 0 ? favorite : false;
                    } else if (location.getAreaType() == Location.AreaType.LOCATION) {
                        // Subarea may have immeadiate parent, disable searching by it, as iterating for every of subareas is a heavy operation
                        // Just iterate in case when it's a single location
                        ;
                    } else {
                        // Any other area type also counts as favorite when some favorite location
                        // has it as parent; for example, a state with id 7 matches a favorite
                        // whose parent id is 7.
                        favorite = favorite ? favorite : isFavoriteByParentId(location);
                    }
                }
            } else {
                // Always drop favorite continents
            }
        }

        return favorite;
    }

    /**
     * Valid only because favoritesById was sorted with the same ID_COMPARATOR.
     */
    private boolean isFavoriteById(Location point) {
        return getFavoritesById() != null && Arrays.binarySearch(getFavoritesById(), point, ID_COMPARATOR) >= 0;
    }

    /**
     * Arrays.binarySearch passes the array element as lhs and the key as rhs. A favorite therefore
     * matches when its parent id equals the point's refId, or the point's id when refId is
     * negative.
     */
    private boolean isFavoriteByParentId(Location point) {
        return getFavoritesByParentId() != null && Arrays.binarySearch(getFavoritesByParentId(), point, PARENT_ID_SEARCH_COMPARATOR) >= 0;
    }

    @Override
    public int getItemViewType(int position) {
        // CursorAdapter.getItem moves the cursor to the position and returns it, so the type
        // column is read from the right row; anything else counts as type 0.
        Object item = super.getItem(position);
        if (item != null && item instanceof Cursor) {
            return getItemViewType((Cursor) item);
        }
        return 0;
    }

    protected int getItemViewType(Cursor cursor) {
        return CursorHelper.intFromCursor(cursor, "type");
    }

    @Override
    public int getViewTypeCount() {
        // Values of the type column must lie in the range 0 to 2 for ListView view recycling.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        Object item = super.getItem(position);
        if (item != null && item instanceof Cursor) {
            Cursor cursor = (Cursor) item;
            switch (getItemViewType(position)) {
                case 0:
                case 2:
                    return Location.fromCursor(cursor);
                case 1:
                    return LocationHeader.fromCursor(cursor);
                default:
                    // ignore
                    break;
            }
        }
        return null;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, getItemViewType(cursor), parent);
    }

    public View newView(Context context, int type, ViewGroup parent) {
        return getViewsFactory().newView(context, type, parent);
    }

    // /////////////////////////////////////////////////////////////////////////////////
    // Searching and sorting by 'id' field: location id, reference id(lower) or parent id
    // /////////////////////////////////////////////////////////////////////////////////

    // Sort ascending by id
    private final static Comparator<Location> ID_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(Location lhs, Location rhs) {
            // Compares with == and > instead of subtracting ids, so large values cannot overflow
            // the result.
            return lhs.getId() == rhs.getId() ? 0 : (lhs.getId() > rhs.getId() ? 1 : -1);
        }
    };

    // Sort ascending by parent id
    private final static Comparator<Location> PARENT_ID_SORT_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(Location lhs, Location rhs) {
            return lhs.getParentId() == rhs.getParentId() ? 0 : (lhs.getParentId() > rhs.getParentId() ? 1 : -1);
        }
    };

    // Compare ascending by parent id with 'id' of rhs
    private final static Comparator<Location> PARENT_ID_SEARCH_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(Location lhs, Location rhs) {
            // A non-negative reference id takes priority over the id: refId 12 with id 40 searches
            // for parent id 12, while refId -1 with id 40 searches for 40.
            final int rhsId = rhs.getRefId() >= 0 ? rhs.getRefId() : rhs.getId();
            return lhs.getParentId() == rhsId ? 0 : (lhs.getParentId() > rhsId ? 1 : -1);
        }
    };


    /**
     * Builds the static join point describing reads of the location field, which getAutoLocation
     * passes to the aspect. The static block below runs it when the class loads, before any
     * instance can call getAutoLocation.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseLocationsAdapter.java", BaseLocationsAdapter.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "location", "com.elsanix.library.adapter.BaseLocationsAdapter", "java.lang.Object"), 118);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
