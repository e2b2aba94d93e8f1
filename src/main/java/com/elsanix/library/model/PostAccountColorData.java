/*
 * Pairs a display name with a colour name, which Gson fills from the JSON keys display_name and
 * color_name. The object travels between Android components in a Parcel as those two strings, in
 * that order.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PostAccountColorData extends BaseEntity {

	@SerializedName("display_name")
	private String displayName;
	@SerializedName("color_name")
	private String colorName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public PostAccountColorData() {
		//empty
	}

	/**
	 * Reads in the same order writeToParcel writes, display name then colour name; swapping either
	 * side would exchange the two values.
	 */
	public PostAccountColorData(Parcel in) {
		setDisplayName(in.readString());
		setColorName(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getDisplayName());
		dest.writeString(getColorName());
	}


	public static final Parcelable.Creator<PostAccountColorData> CREATOR = new Parcelable.Creator<PostAccountColorData>() {
		public PostAccountColorData createFromParcel(Parcel in) {
			return new PostAccountColorData(in);
		}

		public PostAccountColorData[] newArray(int size) {
			return new PostAccountColorData[size];
		}
	};
}
