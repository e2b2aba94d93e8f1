/*
 * Binds a cursor of area rows to checkbox list items and marks which areas are favorites. Each
 * row's integer "type" column selects the model: 0 and 2 become a Location, and 1 becomes a
 * LocationHeader whose views are hidden. swapFavorites turns a second cursor into two arrays of
 * its type-0 locations, one sorted by id and one by parent id. isFavorite binary-searches those
 * arrays, with rules per area type, when bindView sets each checkbox.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.adapter.BaseCursorAdapter;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.view.PatchedTextView;
import com.elsanix.library.view.UnpressableCheckBox;

import java.util.Arrays;
import java.util.Comparator;

public final class MaterialAreasAdapter extends BaseCursorAdapter {

    /**
     * The explicit == and > comparisons give -1, 0 or 1 without subtracting ids, which could
     * overflow for values far apart.
     */
    private static final Comparator<Location> ID_COMPARATOR = new Comparator<Location>() {
        @Override
        public int compare(Location lhs, Location rhs) {
            return (lhs.getId() == rhs.getId()) ? 0 :
                    (lhs.getId() > rhs.getId()) ? 1 : -1;
        }
    };
    private static final Comparator<Location> PARENT_ID_SORT_COMPARATOR = new Comparator<Location>() {
        @Override
        public int compare(Location lhs, Location rhs) {
            return (lhs.getParentId() == rhs.getParentId()) ? 0 :
                    (lhs.getParentId() > rhs.getParentId()) ? 1 : -1;
        }
    };
    /**
     * Used only for searching, where Arrays.binarySearch passes the array element as lhs and the
     * searched location as rhs. A favorite's parentId is thus matched against the location's
     * refId, or against its id when refId is negative: refId -1 with id 12 looks for parentId 12,
     * while refId 30 looks for 30.
     */
    private static final Comparator<Location> PARENT_ID_SEARCH_COMPARATOR = new Comparator<Location>() {
        @Override
        public int compare(Location lhs, Location rhs) {
            int arg = rhs.getRefId() >= 0 ? rhs.getRefId() : rhs.getId();
            return (lhs.getParentId() == arg) ? 0 :
                    (lhs.getParentId() > arg) ? 1 : -1;
        }
    };

    /**
     * Holds the two child views found once per inflated row, so bindView does not repeat
     * findViewById.
     */
    public static final class ViewHolder {
        public UnpressableCheckBox areaCheckbox;
        public PatchedTextView areaName;

        public ViewHolder(View view) {
            areaCheckbox = (UnpressableCheckBox) view.findViewById(R.id.area_checkbox);
            areaName = (PatchedTextView) view.findViewById(R.id.area_name);
        }
    }

    private Location[] getFavoritesById() {
        return favoritesById;
    }

    private void setFavoritesById(Location[] favoritesById) {
        this.favoritesById = favoritesById;
    }

    private Location[] getFavoritesByParentId() {
        return favoritesByParentId;
    }

    private void setFavoritesByParentId(Location[] favoritesByParentId) {
        this.favoritesByParentId = favoritesByParentId;
    }

    private Location[] favoritesById;
    private Location[] favoritesByParentId;

    public MaterialAreasAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public MaterialAreasAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public MaterialAreasAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Returns null when the base item is not a cursor or its type column is outside 0 to 2.
     */
    @Override
    public Object getItem(int position) {
        Object o = super.getItem(position);
        if (o != null && o instanceof Cursor) {
            Cursor cursor = (Cursor) o;
            switch (getItemViewType(position)) {
                case 0:
                case 2:
                    return Location.fromCursor(cursor);
                case 1:
                    return LocationHeader.fromCursor(cursor);
            }
        }
        return null;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.view_material_area, parent, false);

        layout.setTag(new ViewHolder(layout));
        return layout;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Rows whose tag is not a ViewHolder get one created and stored, so later binds reuse it.
        Object holderObj = view.getTag();
        ViewHolder viewHolder;
        if (holderObj instanceof ViewHolder) {
            viewHolder = (ViewHolder) holderObj;
        } else {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        // The model is read at the cursor's current position, which is the row being bound.
        Object model = getItem(cursor.getPosition());

        if (model instanceof Location) {
            Location location = (Location) model;
            viewHolder.areaName.setText(location.getName());
            viewHolder.areaCheckbox.setChecked(isFavorite(location));
        } else if (model instanceof LocationHeader) {
            viewHolder.areaCheckbox.setVisibility(View.GONE);
            viewHolder.areaName.setVisibility(View.GONE);
        }

    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the highest value in the type column, because getItemViewType returns
        // that column directly.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = super.getItem(position);

        if (o != null && o instanceof Cursor) {
            return getItemViewType((Cursor) o);
        }

        // Items that are not cursors count as type 0.
        return 0;
    }

    protected int getItemViewType(Cursor cursor) {
        return CursorHelper.intFromCursor(cursor, "type");
    }

    public boolean isFavorite(Location location) {
        if (location == null) {
            return false;
        }

        // The auto-location entry is matched by a resource id used as a location id, and its check
        // mirrors the stored auto-location preference instead of the favorites arrays.
        if (location.getId() == R.string.id_locations_auto) {
            return (Boolean) Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get();
        } else if (location.getAreaType() == Location.AreaType.CONTINENT || (location.getAreaType() == Location.AreaType.STATE && location.observeable())) {
            // continents and observable states are never shown as checked
            return false;
        } else {
            // A subarea parent is checked by its id only while none of its subareas is selected,
            // and a plain location only by its id; every other type also counts as checked when
            // some favorite has it as parent.
            boolean fBI = isFavoriteById(location);
            if (location.getAreaType() == Location.AreaType.SUBAREAS) {
                return (location.getSelectedSubareasCount() > 0) ? false : fBI;
            } else if (location.getAreaType() == Location.AreaType.LOCATION) {
                return fBI;
            } else {
                return fBI || isFavoriteByParentId(location);
            }
        }
    }

    private boolean isFavoriteById(Location location) {
        // A null array, before swapFavorites has run or after it received null, means nothing is a
        // favorite.
        return getFavoritesById() != null ? Arrays.binarySearch(getFavoritesById(), location, ID_COMPARATOR) >= 0 : false;
    }

    private boolean isFavoriteByParentId(Location location) {
        return getFavoritesByParentId() != null ? Arrays.binarySearch(getFavoritesByParentId(), location, PARENT_ID_SEARCH_COMPARATOR) >= 0 : false;
    }

    /**
     * Only type-0 rows are kept. Both arrays are sized to the full row count and trimmed to idx,
     * so 5 rows with 3 of type 0 give arrays of length 3. The two arrays share the same Location
     * objects, each sorted for the binary search above, and an empty cursor leaves them empty so
     * nothing is checked.
     */
    public void swapFavorites(Cursor newCursor) {
        if (newCursor != null) {
            Location[] bId = new Location[newCursor.getCount()];
            Location[] byParentId = new Location[newCursor.getCount()];

            int idx = 0;
            // The cursor is left after its last row and is not closed here.
            newCursor.moveToFirst();
            while (!newCursor.isAfterLast()) {
                int type = getItemViewType(newCursor);

                switch (type) {
                    case 0:
                        Location location = Location.fromCursor(newCursor);
                        bId[idx] = location;
                        byParentId[idx] = location;
                        idx++;
                    default:
                        break;
                }

                newCursor.moveToNext();
            }

            bId = Arrays.copyOf(bId, idx);
            byParentId = Arrays.copyOf(byParentId, idx);
            Arrays.sort(bId, ID_COMPARATOR);
            Arrays.sort(byParentId, PARENT_ID_SORT_COMPARATOR);

            setFavoritesById(bId);
            setFavoritesByParentId(byParentId);

            notifyDataSetChanged();
        } else {
            // A null cursor clears both arrays and invalidates the data instead of only refreshing
            // it.
            setFavoritesById(null);
            setFavoritesByParentId(null);
            notifyDataSetInvalidated();
        }
    }
}
