/*
 * Restriction kinds that cross a Parcel as their ordinal, so reordering or inserting constants
 * changes what stored ordinals mean.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum RestrictAction implements Parcelable
{
	disable_ads,
	bpc,
	hide_view_original_in_personals,
	no_content;

	public static final Parcelable.Creator<RestrictAction> CREATOR = new Parcelable.Creator<RestrictAction>()
	{
		@Override
		public RestrictAction createFromParcel(Parcel source)
		{
			// An ordinal outside the constants' range throws instead of returning a value.
			return values()[source.readInt()];
		}

		@Override
		public RestrictAction[] newArray(int size)
		{
			return new RestrictAction[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(ordinal());
	}
}
