/*
 * Builds the search-suggestion cursor for location autocomplete. query matches the suggestion URI
 * and sends the last path segment to the locations helper as the search text. It then writes one
 * header row, followed by one four-value row for each matching location or sub-area. When the
 * search returns an empty array, it falls back to the locations closest to the injected location
 * field, or else to the device coordinates from the connectivity manager. It caches the inputs and
 * result of that lookup in instance fields, so repeated queries reuse them. The insert, update,
 * delete and getType methods change nothing.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.manager.ConnectivityManager;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class AutoCompleteLocationsContentProvider extends BaseContentProvider {

	@SuppressWarnings("unused")
	private static final String TAG = AutoCompleteLocationsContentProvider.class
			.getSimpleName();

	/**
	 * Both registered paths map to this code, so a suggestion URI with or without a trailing query
	 * segment reaches the same branch.
	 */
	private static final int CONTENT_LOCATION = 0;

	private static final UriMatcher sURLMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		sURLMatcher.addURI("com.free.stuff.craigslist.app.for.android.provider.AutoCompleteLocationsContentProvider",
				"search_suggest_query", CONTENT_LOCATION);
		sURLMatcher.addURI("com.free.stuff.craigslist.app.for.android.provider.AutoCompleteLocationsContentProvider",
				"search_suggest_query/*", CONTENT_LOCATION);
	}

	/**
	 * Filled through the field-accessor annotation; query casts it to Location, so it must hold a
	 * Location or null.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;

	/**
	 * Result of the last closest-locations lookup, reused until the reference location or
	 * coordinates change; lastLat, lastLng and lastLocation hold the inputs it was computed from.
	 */
	private Location[] closestLocations;
	private Double lastLat;
	private Double lastLng;
	private Location lastLocation;

	@AFieldAccessor(vvalue = R.string.field_page_id)
	private Object pageId;

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		MatrixCursor matrixCursor = new MatrixCursor(Contract.AutoCompleteLocation.COLUMNS);
		// Suggestions are built only when pageId is not an Integer or equals the
		// favorite-locations page; any other Integer page gets an empty cursor with no
		// notification URI.
		if (pageId instanceof Integer && (Integer) pageId != R.string.page_material_favorite_locations) {
			return matrixCursor;
		}

		switch (sURLMatcher.match(uri)) {
		case CONTENT_LOCATION:
			// For a bare search_suggest_query URI the last segment is that path name itself, so
			// that text becomes the query.
			final String query = uri.getLastPathSegment();
			Location[] locations = null;

			locations = ContentProvidersHelper
					.locations().queryLocations(query);

			// A null search result skips both headers and items, leaving an empty cursor.
			if (locations != null) {
				if (locations.length > 0) {
					joinItem(matrixCursor, R.string.common_suggestions);

				} else {
					// No matches: fall back to the locations closest to the chosen or current position
					Location location = (Location) this.location;
					if (location != null) {
						// Recomputing only when the location differs from the last one avoids a
						// new nearest-location lookup on each query.
						if (!location.equals(lastLocation)) {
							lastLocation = location;
							closestLocations = ContentProvidersHelper.locations().closestLocations(location);
						}

					} else {
						ConnectivityManager manager = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance());
						if (manager != null) {
							Double lng = manager.getLongitude();
							Double lat = manager.getLatitude();
							// The cache is refreshed only when both coordinates are present and at
							// least one changed; otherwise the previous closestLocations stays in
							// use, even if it came from the location field.
							if (lng != null
									&& lat != null
									&& (!lng.equals(this.lastLng) || !lat
											.equals(this.lastLat))) {
								this.lastLng = lng;
								this.lastLat = lat;
								closestLocations = ContentProvidersHelper.locations().closestLocations(lat, lng);
							}
						}
					}

					locations = closestLocations;

					// The header needs a non-empty list, but the loop below still drops entries
					// that are not LOCATION or SUBAREA, so the header can appear with no items
					// under it.
					if (locations != null && locations.length > 0) {
						joinItem(matrixCursor, R.string.common_closest);
					}
				}
			}

			if (locations != null) {
				for (Location item : locations) {
					// Other area types never appear as suggestions, whether they come from the
					// search or from the closest list.
					if (item.getAreaType() == Location.AreaType.LOCATION
							|| item.getAreaType() == Location.AreaType.SUBAREA) {
						joinItem(matrixCursor, item);
					}
				}
			}
			break;
		}

		// Registers the row set against the request URI so that change notifications on that URI
		// reach the cursor's observers.
		matrixCursor.setNotificationUri(getContentResolver(), uri);

		return matrixCursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		return 0;
	}

	/**
	 * Header rows use id -1 and "-1" as text, so they cannot collide with real location ids.
	 */
	private void joinItem(MatrixCursor matrixCursor, int id) {
		String resName = ResourcesManager.getInstance().getString(id);

		matrixCursor.newRow()
				.add(-1)
				.add(resName)
				.add("id")
				.add("-1");
	}

	private void joinItem(MatrixCursor matrixCursor, Location location) {
		// Trims spaces and, when the parent id is nonzero and found, appends the parent name in
		// parentheses before passing the text through the HTML helper; for example, Brooklyn with
		// parent New York gives "Brooklyn (New York)".
		String locationStr = StringTrimmer.trim(location.getName(), " ");

		String parentLocationStr = "";
		int parentId = location.getParentId();
		if (parentId != 0) {
			Location parentLocation = ContentProvidersHelper.locations().queryLocation(parentId);
			if (parentLocation != null) {
				parentLocationStr = " ("
						+ parentLocation.getName() + ")";
			}
		}

		matrixCursor
				.newRow()
				.add(location.getId())
				.add("" + HtmlHelper.fromHtml(locationStr
						+ parentLocationStr))
				.add("id")
				.add(String.valueOf(location.getId()));
	}
}
