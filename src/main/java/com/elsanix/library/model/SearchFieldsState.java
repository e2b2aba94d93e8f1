/*
 * A string-keyed multi-value map of JSONValue entries, parcelled by the MultiValueMap base and
 * turned into bytes and back through fromBlob.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.model.extra.compat.SearchFieldsStateCompat;
import com.velvetro.utils.model.MultiValueMap;

import java.util.List;
import java.util.Map;

public final class SearchFieldsState extends MultiValueMap<JSONValue>
{
	public static final Parcelable.Creator<SearchFieldsState> CREATOR = new Parcelable.Creator<SearchFieldsState>()
	{
		@Override
		public SearchFieldsState createFromParcel(Parcel source)
		{
			return new SearchFieldsState(source);
		}

		@Override
		public SearchFieldsState[] newArray(int size)
		{
			return new SearchFieldsState[size];
		}
	};

	/**
	 * Unlike Search.fromBlob, null or empty data yields a new empty state, never null.
	 */
	public static SearchFieldsState fromBlob(byte[] data)
	{
		if (data != null && data.length != 0)
		{
			Parcel parcel = Parcel.obtain();
			parcel.unmarshall(data, 0, data.length);
			parcel.setDataPosition(0);
			SearchFieldsState state = CREATOR.createFromParcel(parcel);
			parcel.recycle();
			return state;
		}
		return new SearchFieldsState();
	}

	public SearchFieldsState()
	{
	}

	public SearchFieldsState(Parcel in)
	{
		super(in);
	}

	/**
	 * Round-trips through marshall and the compat decoder rather than this class's own fromBlob.
	 */
	@Override
	public SearchFieldsState clone()
	{
		return SearchFieldsStateCompat.fromBlob(marshall());
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		// Entries are concatenated as key:list with no separator between them, each list printed
		// by its own toString.
		for (Map.Entry<String, List<JSONValue>> entry : entrySet())
		{
			result.append(new StringBuilder()
					.append(entry.getKey())
					.append(":")
					.append(entry.getValue())
					.toString());
		}
		return result.toString();
	}
}
