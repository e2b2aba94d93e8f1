/*
 * Reads location records from the location content provider and shapes them for callers: single
 * areas by link or id, child areas of an area, areas matching a name or coordinates, the
 * grandchildren of the US entry, and breadcrumb paths. Each query goes through getContentResolver,
 * walks the returned cursor, keeps only rows whose type column is 0 and builds Location objects
 * with Location.fromCursor. Each method closes its cursor in a finally block, including when it
 * returns from inside the loop. The class holds no state besides a shared empty array, so calls
 * need no particular order.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.common.Constants;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class LocationsContentProviderProxy {

	// Cached instances of class

	private static final Location[] EMPTY_LOCATIONS_ARRAY = new Location[] {};

	// Protected methods

	protected ContentResolver getContentResolver() {
		// Every query in this class, including the parent lookups behind breadcrumbs, gets its
		// resolver here, so a subclass that overrides this method redirects them all.
		return SystemManager.getInstance().getContentResolver();
	}

	// Public methods

	public String[] queryUsLocations() {
		// Gathers the US grandchild areas and reduces each one to a path string through
		// convertLocationsToStrArr.
		return convertLocationsToStrArr(queryUsLocationsInternal());
	}

	/**
	 * Produces one string per location and keeps each location's position; a null input yields the
	 * shared empty strings array rather than null.
	 */
	private String[] convertLocationsToStrArr(Location[] locations) {
		if (locations != null) {
			final String[] array = new String[locations.length];
			for (int i = 0; i < locations.length; i++) {
				final Location location = locations[i];
				// Prefers the url and falls back to the link when the url is empty; a null element
				// yields null here.
				array[i] = TextUtils.isEmpty(location != null ? location.getUrl() : null) ? (location != null ? location.getLink() : null) : (location != null ? location.getUrl() : null);
				final Link link = new Link(array[i]);
				if (link.hasHost()) {
					final String host = link.getHost();
					if (!TextUtils.isEmpty(host)) {
						final int index = host.indexOf("craigslist");
						// The marker must sit after position 0, so a host that starts with it or
						// lacks it keeps the full url or link. Example: a host that begins 'abc.'
						// followed by the first marker has index 4 and gives '/abc.', with the
						// trailing dot kept. The second marker is tried only when the first is
						// absent or at the start.
						if (index > 0) {
							array[i] = "/" + host.substring(0, index);
						} else {
							final int index1 = host.indexOf("backpage");
							if (index1 > 0) {
								array[i] = "/" + host.substring(0, index1);
							}
						}
					}
				}
			}
			return array;
		} else {
			return Constants.EMPTY_STRINGS_ARRAY;
		}
	}

	/**
	 * Finds the first top-level row of type 0, queried with an empty id argument, whose name is
	 * 'US' or 'United States'. It then goes two levels down, to that area's children and then to
	 * each child's children, and flattens these grandchildren into one array in cursor order. Only
	 * the first matching row is used because the method returns from inside the loop, and the
	 * finally block still closes the cursor.
	 */
	private Location[] queryUsLocationsInternal() {
		Cursor cur = null;
		try {
			cur = getContentResolver().query(Contract.Location.contentUri,
					null,
					"SELECT SUBAREAS WHERE ID = %s",
					new String[] { "" }, null);
			if (cur != null) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (CursorHelper.intFromCursor(cur, "type") == 0) {
						final Location location = Location.fromCursor(cur);
						if (location != null
								&& (TextUtils.equals(location.getName(), "US") || TextUtils.equals(location.getName(),
										"United States"))) {
							final Location[] subLocations = queryLocations(location.getId());
							final List<Location> targetLocations = new ArrayList<Location>();
							for (final Location subLocation : subLocations) {
								final Location[] groups = queryLocations(subLocation.getId());
								for (final Location subLocationInner : groups) {
									targetLocations.add(subLocationInner);
								}
							}
							return targetLocations.toArray(new Location[targetLocations.size()]);
						}
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return EMPTY_LOCATIONS_ARRAY;
	}

	/**
	 * Returns the first type-0 row for the given link, or null when none matches; String.valueOf
	 * sends a null link as the text 'null'.
	 */
	public Location queryLocation(String link) {
		Cursor cur = null;
		try {
			cur = getContentResolver().query(Contract.Location.contentUri,
					null,
					"SELECT AREA WHERE LINK = %s",
					new String[] { String.valueOf(link) }, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				if (CursorHelper.intFromCursor(cur, "type") == 0) {
					return Location.fromCursor(cur);
				}
				cur.moveToNext();
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return null;
	}

	/**
	 * Same lookup as the link variant, but by numeric id; returns null when no type-0 row is
	 * found.
	 */
	public Location queryLocation(final int id) {
		Cursor cur = null;
		try {
			cur = getContentResolver().query(Contract.Location.contentUri,
					null,
					"SELECT AREA WHERE ID = %s",
					new String[] { String.valueOf(id) }, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				if (CursorHelper.intFromCursor(cur, "type") == 0) {
					return Location.fromCursor(cur);
				}
				cur.moveToNext();
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return null;
	}

	/**
	 * Lists the type-0 child areas of the area with this id. Any row whose id equals the queried
	 * id is dropped, so the area never appears among its own children. Returns an empty array, not
	 * null, when the cursor is null or empty.
	 */
	public Location[] queryLocations(final int id) {
		final List<Location> targetLocations = new ArrayList<Location>();
		Cursor cur = null;
		try {
			cur = getContentResolver().query(Contract.Location.contentUri,
					null,
					"SELECT SUBAREAS WHERE ID = %s",
					new String[] { String.valueOf(id) }, null);
			if (cur != null) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (CursorHelper.intFromCursor(cur, "type") == 0) {
						final Location location = Location.fromCursor(cur);
						if (location.getId() != id) {
							targetLocations.add(location);
						}
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return targetLocations.toArray(new Location[targetLocations.size()]);
	}

	/**
	 * Returns every type-0 area the provider matches for searchString, using the 'asc' sort
	 * argument; rows for which fromCursor returns null are skipped.
	 */
	public Location[] queryLocations(String searchString) {
		final List<Location> targetLocations = new ArrayList<Location>();
		Cursor cur = null;
		try {
			cur = getContentResolver().query(
					Contract.Location.contentUri,
					null,
					"SELECT AREAS WHERE NAME = %s",
					new String[] { searchString },
					"asc");
			if (cur != null) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (CursorHelper.intFromCursor(cur, "type") == 0) {

						final Location location = Location.fromCursor(cur);
						if (location != null) {
							targetLocations.add(location);
						}
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return targetLocations.toArray(new Location[targetLocations.size()]);
	}

	/**
	 * Returns null, not an empty array, when the location or its geocoding info is missing;
	 * otherwise it delegates to the coordinate overload.
	 */
	public Location[] closestLocations(Location location) {
		if (location == null) {
			return null;
		}
		LocationGeocodingInfo locationGeocodingInfo = location.getGeocodingInfo();
		if (locationGeocodingInfo == null) {
			return null;
		}
		return closestLocations(locationGeocodingInfo.getLat(), locationGeocodingInfo.getLng());
	}

	/**
	 * Passes latitude and longitude as two separate selection arguments, so 40.5 and -74.0 become
	 * '40.5' and '-74.0'. A null value gives null, and an empty provider result gives an empty
	 * array.
	 */
	public Location[] closestLocations(Double lat, Double lng) {
		if (lat == null || lng == null) {
			return null;
		}
		final List<Location> targetLocations = new ArrayList<Location>();
		Cursor cur = null;
		try {
			cur = getContentResolver().query(
					Contract.Location.contentUri,
					null,
					"SELECT AREAS WHERE COORDINATES = %s",
					new String[] { String.valueOf(lat), String.valueOf(lng) },
					"asc");
			if (cur != null) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (CursorHelper.intFromCursor(cur, "type") == 0) {

						final Location location = Location.fromCursor(cur);
						if (location != null) {
							targetLocations.add(location);
						}
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return targetLocations.toArray(new Location[targetLocations.size()]);
	}

	public String breadcrumbs(final Location location) {
		return breadcrumbs(location, true);
	}

	/**
	 * Walks parent links from the location up to the root, then pops the stack so the names come
	 * out root first. The first non-empty name is upper-cased and followed by ': ', and each later
	 * name is followed by ' / '. Example: 'us', 'California', 'San Diego' gives 'US: California /
	 * San Diego / ' before trimming. Empty names are skipped, and a null location returns null.
	 */
	public String breadcrumbs(Location location, boolean trimBreadcrumbs) {
		if (location == null) {
			return null;
		}
		final Stack<Location> breadcrumbs = new Stack<Location>();
		breadcrumbs.push(location);
		while ((location = parent(location)) != null) {
			breadcrumbs.push(location);
		}
		final StringBuilder sb = new StringBuilder();
		// cnt stays 1 until the first non-empty name is written, which marks that name as the
		// heading; i only counts the pops, one for each pushed location.
		for (int i = breadcrumbs.size(), cnt = 1; i > 0; i--) {
			final Location location1 = (Location) breadcrumbs.pop();
			final String name = location1.getName();
			if (!TextUtils.isEmpty(name)) {
				if (cnt > 0) {
					cnt = 0;
					sb.append(upperCase(name) + ": ");
				} else {
					sb.append(name + " / ");
				}
			}
		}
		final String breadcrumbsString = sb.toString();
		// Trimming runs for the ' / ' suffix first and for ': ' second, so a single-name path such
		// as 'US: ' is handled as well.
		return trimBreadcrumbs ? StringTrimmer.trimRight(StringTrimmer.trimRight(breadcrumbsString, " / "), ": ")
				: breadcrumbsString;
	}

	private String upperCase(final String string) {
		// Empty or null strings are returned unchanged; toUpperCase uses the default locale.
		return !TextUtils.isEmpty(string) ? string.toUpperCase() : string;
	}

	// Private methods

	private Location parent(final Location child) {
		// Looks up the area whose id is the child's parent id. A parent id of 0 or below, or a
		// null child, means there is no parent and returns null, which ends the breadcrumb walk.
		android.database.Cursor cur = null;
		try {
			if (child != null && child.getParentId() > 0) {
				cur = getContentResolver()
						.query(Contract.Location.contentUri,
								null,
								"SELECT AREA WHERE ID = %s",
								new String[] { String.valueOf(child.getParentId()) }, null);
				return cur != null ? Location.fromCursor(cur) : null;
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return null;
	}

}
