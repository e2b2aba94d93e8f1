/*
 * Rebuilds a Location from a Parcel by delegating to the Location class's own CREATOR.
 */
package com.elsanix.library.model.extra.compat;

import android.os.Parcel;

import com.elsanix.library.model.Location;

public final class LocationCompat {

	public static Location createFromParcel(Parcel source) {
		return Location.CREATOR.createFromParcel(source);
	}

}
