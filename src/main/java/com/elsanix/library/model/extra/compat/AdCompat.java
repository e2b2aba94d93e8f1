/*
 * Exposes a static way to rebuild an Ad from a Parcel through Ad's CREATOR.
 */
package com.elsanix.library.model.extra.compat;

import android.os.Parcel;

import com.elsanix.library.model.Ad;

public final class AdCompat {

	public static Ad createFromParcel(Parcel source) {
		return Ad.CREATOR.createFromParcel(source);
	}

}
