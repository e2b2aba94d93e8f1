/*
 * Row builders shared by location list providers. joinItem writes five values: id, text, a row
 * kind of 0 for locations or 1 for headers, link, and the marshalled object. joinItemFav writes
 * seven values for favorite lists, with kind 0 for plain locations, 2 for AutoLocation and 1 for
 * headers. A null argument adds no row.
 */
package com.elsanix.library.provider;

import android.database.MatrixCursor;

import com.elsanix.library.model.AutoLocation;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;

public abstract class BaseLocationsContentProvider extends BaseContentProvider {
	
	@SuppressWarnings("unused")
	private static final String TAG = "BaseLocationsContentProvider";
	
	protected static void joinItem(MatrixCursor matrixCursor, Location location) {
		if (location != null) {
			matrixCursor.newRow()
					.add(location.getId())
					.add(location.getName())
					.add(0) // item row
					.add(location.getLink())
					.add(location.marshall());
		}
	}
	public static void joinItem(MatrixCursor matrixCursor,
			LocationHeader header) {
		if (header != null) {
			matrixCursor.newRow()
					.add(header.getId())
					.add(header.getText())
					.add(1) // header row
					.add(null)
					.add(header.marshall());
		}
	}
	
	protected static void joinItemFav(MatrixCursor matrixCursor, Location location) {
		joinItemFav(matrixCursor, location, 0);
	}

	protected static void joinItemFav(MatrixCursor matrixCursor,
			AutoLocation location) {
		joinItemFav(matrixCursor, location, 2);
	}
	
	/**
	 * The id fills the first two columns and the flag is true, where header rows use false; the
	 * overload is chosen by static type, so an AutoLocation held in a Location variable gets kind
	 * 0.
	 */
	private static void joinItemFav(MatrixCursor matrixCursor, Location location, int type) {
		if (location != null) {
			matrixCursor.newRow()
					.add(location.getId())
					.add(location.getId())
					.add(location.getAreaType().toString())
					.add(type)
					.add(location.getLink())
					.add(true)
					.add(location.marshall());
		}
	}

	public static void joinItemFav(MatrixCursor matrixCursor,
			LocationHeader header) {
		if (header != null) {
			matrixCursor.newRow()
					.add(header.getId())
					.add(header.getId())
					.add(Location.AreaType.LOCATION.toString())
					.add(1) // header row
					.add(null)
					.add(false)
					.add(header.marshall());
		}
	}
}
