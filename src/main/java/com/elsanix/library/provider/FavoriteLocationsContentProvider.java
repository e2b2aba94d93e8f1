/*
 * Serves the favorite_locations table and adds to its reads each area's count of marked subareas
 * and an automatically detected location. query takes one of three paths. The all-favorites
 * selection returns an auto-location row, a header when rows exist, and every non-subarea row. The
 * marked selection regroups rows through processFavoriteLocations, and any other selection is a
 * plain table query. When a result is empty and auto-location mode is on, the detected location,
 * or else an empty stub cursor, takes its place.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.AutoLocation;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.HashSet;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class FavoriteLocationsContentProvider extends BaseLocationsContentProvider {

	private static final String TAG = FavoriteLocationsContentProvider.class.getSimpleName();

	private static final int CONTENT_LOCATION = 0;
	/**
	 * The fast path never waits for the location receiver; it uses whatever location is already
	 * available.
	 */
	private static final int FAST_CONTENT_LOCATION = 1;

	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;

	private static final UriMatcher sURLMatcher = new UriMatcher(-1);

	static {
		sURLMatcher.addURI("*", "favorite_location", CONTENT_LOCATION);
		sURLMatcher.addURI("*", "favorite_location_fast", FAST_CONTENT_LOCATION);
	}

	protected ContentSourceConfig contentSourceConfig;

	@Override
	protected BaseDbHelper getDbHelper() {
		return contentSourceConfig.getDbHelper();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Read once per query; the same flag decides both the auto-location row and the
		// empty-result fallback below.
		boolean autoLocationEnabled = Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get();

		Cursor cursor = null;
		boolean isMarked = false;
		boolean isFastQuery = false;

		switch (sURLMatcher.match(uri)) {
			case CONTENT_LOCATION:
				break;
			case FAST_CONTENT_LOCATION:
				isFastQuery = true;
				break;
			default:
				// An unmatched URI returns null, not an empty cursor.
				return null;
		}

		// the " +actual" suffix asks for the marked locations grouped with their selected subareas
		if (TextUtils.equals(selection, "marked = ? +actual")) {
			selection = "marked = ?";
			isMarked = true;
		}

		// Subareas are excluded here and appear only as counts, through the map below.
		if (TextUtils.equals(selection, Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS)) {
			selection = "area_type != ?";
			selectionArgs = new String[]{
					Location.AreaType.SUBAREA.toString()
			};
			cursor = getDbHelper().getReadableDatabase().query(
					"favorite_locations", Contract.FavoriteLocation.COLUMNS, selection, selectionArgs, null, null, sortOrder);

			HashMap<Integer, Integer> subareasMap;
			// Maps a parent id to how many of its subareas are marked.
			subareasMap = buildSelectedSubareasCountMap(sortOrder);

			String autoLocationValue = null;
			MatrixCursor ex_cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);

			// This row is added first even when auto-location mode is off; in that case no name is
			// set on it here.
			AutoLocation autoLocation = new AutoLocation();
			if (autoLocationEnabled) {
				Location location = autoLocation(isFastQuery);
				if (location != null) {
					autoLocationValue = location.getName();
				} else {
					autoLocationValue = ResourcesManager.getInstance().getString(R.string.common_unidentified);
				}
			}

			// With the mode on this is never empty: a failed lookup shows the unidentified text in
			// place of a name.
			if (!TextUtils.isEmpty(autoLocationValue)) {
				autoLocation.setName(String.format(
						ResourcesManager.getInstance().getString(R.string.common_template_material_autolocation), autoLocationValue));
			}

			joinItemFav(ex_cursor, autoLocation);
			// The header appears only when at least one stored location follows it.
			if (cursor.getCount() > 0) {
					joinItemFav(ex_cursor, new LocationHeader(0, ResourcesManager.getInstance().getString(R.string.common_locations)));
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Location cur = Location.fromCursor(cursor);

				int id = cur.getId();
				// Example: two marked subareas with parent id 7 give the map entry 7=2, so
				// location 7 gets 2; a location with no entry gets 0.
				if (subareasMap.containsKey(id)) {
					cur.setSelectedSubareasCount(subareasMap.get(id));
				} else {
					cur.setSelectedSubareasCount(0);
				}

				joinItemFav(ex_cursor, cur);
				cursor.moveToNext();
			}

			ex_cursor.setNotificationUri(getContentResolver(), uri);
			// All rows have been copied into ex_cursor, so the database cursor can be closed
			// before returning.
			if (!cursor.isClosed())
				cursor.close();

			return ex_cursor;
		}

		cursor = getDbHelper().getReadableDatabase().query(
				"favorite_locations", Contract.FavoriteLocation.COLUMNS, selection, selectionArgs, null, null, sortOrder);

		if (cursor != null) {
			if (isMarked) {
				// The original cursor is replaced here, and processFavoriteLocations closes it.
				cursor = processFavoriteLocations(cursor, uri);
			}

			// Empty-result fallback: the database cursor is closed and replaced by a one-row
			// cursor holding the detected location, or by an empty cursor with the extended
			// columns when none is found.
			if (cursor.getCount() == 0 && autoLocationEnabled) {
				if (!cursor.isClosed())
					cursor.close();

				Location location = autoLocation(isFastQuery);
				if (location != null) {
					MatrixCursor ex_cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);
					joinItemFav(ex_cursor, location);
					ex_cursor.setNotificationUri(getContentResolver(), uri);
					return ex_cursor;
				} else
					return buildStubCursor(uri);
			} else
				cursor.setNotificationUri(getContentResolver(), uri);
		}

		return cursor;
	}

	// waits up to 5 seconds for the auto location while the receiver is still listening, unless a fast query
	private Location autoLocation(boolean fast) {
		Location location = null;

		String locationEnabledServices = LocationHelper.getLocationEnabledServices();
		// Returns null at once when location services are reported off, without polling.
		if("off".equalsIgnoreCase(locationEnabledServices))
			return location;

		long startTime = System.currentTimeMillis();
		// Polls every 250 ms. The loop stops on the first non-null location, after 5 seconds,
		// after one try when fast, or when the application's auto-location receiver stops
		// listening. Example: a location that appears after 1.1 s is picked up by the sixth read,
		// at about 1.25 s.
		do {
			location = getAutoLocation();
			// The timeout is tested after the read, so the read that crosses the limit can still
			// return a location.
			boolean withinTimeout = System.currentTimeMillis() - startTime < 5 * 1000;
			if (location != null || !withinTimeout) {
				break;
			} else {
				if (fast) {
					break;
				} else if (!CraigslistApplication.AUTO_LOCATION_RECEIVER.listening())
					break;
			}

			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
			}
		} while (true);

		return location;
	}

	/**
	 * Reads the annotated location field through FieldAccessorAspect, not directly; the cast
	 * expects the shared value to be a Location.
	 */
	private Location getAutoLocation() {
		return (Location) location_aroundBody$advice(org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_location, this, this),
				com.velvetro.aspects.FieldAccessorAspect.aspectOf());
	}

	/**
	 * Describes the read of the location field. It is built once in the static block below and
	 * passed to the advice on every read.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_location;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FavoriteLocationsContentProvider.java", FavoriteLocationsContentProvider.class);
		ajc$tjp_location = factory.makeSJP("field-get", factory.makeFieldSig("2", "location", "com.elsanix.library.provider.FavoriteLocationsContentProvider", "java.lang.Object"), 208);
	}

	// Field accessor advice for reads of location: the shared value of the field's id (weak cache,
	// stored states, strong cache), else the configured default.
	private static Object location_aroundBody$advice(org.aspectj.lang.JoinPoint fieldPoint, com.velvetro.aspects.FieldAccessorAspect aspect) {
		AFieldAccessor accessor = com.velvetro.aspects.FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
		int id = accessor.vvalue();
		java.lang.ref.WeakReference<?> reference = (java.lang.ref.WeakReference<?>) com.velvetro.aspects.FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
		if (reference != null) return aspect.assignDefValue(id, reference.get());
		// Stored states are checked only when the annotation is marked persistent.
		Object stored = accessor.persistent() ? com.velvetro.aspects.classes.FieldsStatesStorage.getInstance().get(id) : null;
		if (stored == null) stored = com.velvetro.aspects.FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
		return aspect.assignDefValue(id, stored);
	}

	private HashMap<Integer, Integer> buildSelectedSubareasCountMap(String sortOrder) {
		// Counts only marked subareas, grouped by parent id; for example, rows with parent ids 7,
		// 7 and 9 give {7=2, 9=1}.
		String selection = "area_type = ? AND marked = ?";
		String[] selectionArgs = new String[]{
				Location.AreaType.SUBAREA.toString(),
				"1"
		};
		Cursor cursor = getDbHelper().getReadableDatabase().query(
				"favorite_locations", Contract.FavoriteLocation.COLUMNS, selection, selectionArgs, null, null, sortOrder);

		HashMap<Integer, Integer> map = new HashMap<>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Location location = Location.fromCursor(cursor);
			int selSubareasCnt = 0;
			if (map.containsKey(location.getParentId())) {
				selSubareasCnt = map.get(location.getParentId());
			}
			selSubareasCnt++;
			map.put(location.getParentId(), selSubareasCnt);

			cursor.moveToNext();
		}

		if (!cursor.isClosed())
			cursor.close();

		return map;
	}

	/**
	 * Rebuilds the marked list so that a location with marked subareas is shown as those subareas
	 * instead of itself. Locations without marked subareas and rows of other area types are copied
	 * in cursor order. Subareas are held by parent id and appended at the end, only for parents
	 * that appear in the same result as a LOCATION row; subareas whose parent is absent are
	 * dropped.
	 */
	private Cursor processFavoriteLocations(Cursor cursor, Uri uri) {
		MatrixCursor ex_cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);

		HashMap<Integer, Integer> map;
		// The counts cover all marked subareas in the table, whatever the caller's selection.
		map = buildSelectedSubareasCountMap(null);

		HashSet<Integer> locationSet = new HashSet<>();
		HashMap<Integer, HashSet<Location>> subareasMap = new HashMap<>();
		int selSubareasCnt;
		Location cur;
		HashSet<Location> subareas;
		int key;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			cur = Location.fromCursor(cursor);

			int id = cur.getId();
			if (map.containsKey(id)) {
				selSubareasCnt = map.get(id);
			} else {
				selSubareasCnt = 0;
			}
			cur.setSelectedSubareasCount(selSubareasCnt);

			switch (cur.getAreaType()) {
				case LOCATION:
					// Example: location 7 with 2 marked subareas is held back here, and its
					// subareas are appended later in its place.
					if (cur.getSelectedSubareasCount() == 0) {
						joinItemFav(ex_cursor, cur);
					}
					locationSet.add(cur.getId());
					break;
				case SUBAREA:
					key = cur.getParentId();
					if (subareasMap.containsKey(key)) {
						subareas = subareasMap.get(key);
						subareas.add(cur);
					} else {
						subareas = new HashSet<>();
						subareas.add(cur);
						subareasMap.put(key, subareas);
					}
					break;
				default:
					joinItemFav(ex_cursor, cur);
					break;
			}

			cursor.moveToNext();
		}
		if (!cursor.isClosed())
			cursor.close();

		// locationSet and each subarea set are HashSets, so parent groups and the subareas within
		// them come out in no fixed order.
		for (Integer key1 : locationSet) {
			if (subareasMap.containsKey(key1)) {
				subareas = subareasMap.get(key1);
				for (Location loc : subareas) {
					joinItemFav(ex_cursor, loc);
				}
			}
		}

		ex_cursor.setNotificationUri(getContentResolver(), uri);
		cursor = ex_cursor;
		return cursor;
	}

	/**
	 * An empty cursor with the extended columns, so callers still find the expected column names.
	 */
	private Cursor buildStubCursor(Uri uri) {
		MatrixCursor cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);
		cursor.setNotificationUri(getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Replaces a row that clashes on a unique key. The returned URI carries the new row id,
		// and the result is null when the insert returns -1.
		long rowId = getDbHelper().getWritableDatabase().insertWithOnConflict("favorite_locations", null,
				values, SQLiteDatabase.CONFLICT_REPLACE);
		if (rowId > 0) {
			return new Uri.Builder()
					.scheme(ContentResolver.SCHEME_CONTENT)
					.authority("com.free.stuff.craigslist.app.for.android.provider.LocationsContentProvider")
					.appendPath("location")
					.appendPath(String.valueOf(rowId))
					.build();
		}
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return getDbHelper().getWritableDatabase().delete("favorite_locations", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return getDbHelper().getReadableDatabase().update("favorite_locations", values, selection, selectionArgs);
	}

	public void onFileObserverEvent(Object object, Integer event, String fileName, String string) {
		if (string != null && string.contains("locations_tree")) {
			switch (event) {
				case FileObserver.MODIFY:
					break;
				case FileObserver.CREATE:
					break;
				default:
					break;
			}
		}
	}

}
