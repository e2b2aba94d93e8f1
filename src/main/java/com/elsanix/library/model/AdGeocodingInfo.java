/*
 * Holds one ad's longitude and latitude and treats a zero in either one as no coordinates. It
 * writes them to a Parcel as doubles, longitude first, and the Parcel constructor reads them back
 * in the same order.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdGeocodingInfo extends BaseEntity implements Parcelable {
	
	private double longitude;
	private double latitude;
	
	public boolean hasCoordinates()
	{
		// A value of exactly 0 on either axis means absent, so a point on the equator or the prime
		// meridian reports no coordinates.
		return getLongitude() == 0 || getLatitude() == 0 ? false : true;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public AdGeocodingInfo() {};
	
	public AdGeocodingInfo(Parcel in) {
		setLongitude(in.readDouble());
		setLatitude(in.readDouble());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(getLongitude());
		dest.writeDouble(getLatitude());
	}
	
	@Override
	public AdGeocodingInfo clone() {
		AdGeocodingInfo adGeocodingInfo = new AdGeocodingInfo();
		adGeocodingInfo.setLongitude(getLongitude());
		adGeocodingInfo.setLatitude(getLatitude());
		return adGeocodingInfo;
	}
	
	 public static Parcelable.Creator<AdGeocodingInfo> CREATOR
	 	= new Parcelable.Creator<AdGeocodingInfo>() {
			
			@Override
			public AdGeocodingInfo[] newArray(int size) {
				return new AdGeocodingInfo[size];
			}
			
			@Override
			public AdGeocodingInfo createFromParcel(Parcel in) {
				return new AdGeocodingInfo(in);
			}
		};

	/**
	 * Validity is exactly hasCoordinates; Ad's Parcel constructor drops geocoding info that fails
	 * this check.
	 */
	public boolean isValid() {
		return hasCoordinates();
	}
}
