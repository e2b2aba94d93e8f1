/*
 * A stateless entity: the Parcel constructor reads nothing and writeToParcel writes nothing, so it
 * travels through a Parcel as an empty record.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PageNoFoundErrorMeta extends BaseEntity {

	public PageNoFoundErrorMeta() {
		super();
	}

	public PageNoFoundErrorMeta(Parcel in) {
	}

	public static final Parcelable.Creator<PageNoFoundErrorMeta> CREATOR = new Parcelable.Creator<PageNoFoundErrorMeta>() {
		@Override
		public PageNoFoundErrorMeta createFromParcel(Parcel in) {
			return new PageNoFoundErrorMeta(in);
		}

		@Override
		public PageNoFoundErrorMeta[] newArray(int size) {
			return new PageNoFoundErrorMeta[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
