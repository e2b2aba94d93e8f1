/*
 * Pairs a string key with a Fragment.SavedState so the pair can be written to and restored from a
 * Parcel. The creator rebuilds instances through the constructors, using the given class loader,
 * or the application's main class loader when none is supplied. Equality and hash code use only
 * the key, so two instances with the same key but different states are equal.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.velvetro.app.VelvetroApplication;

public final class KeyRelatedSavedState implements Parcelable
{
	public static final ClassLoaderCreator<KeyRelatedSavedState> CREATOR = new ClassLoaderCreator<KeyRelatedSavedState>()
	{
		@Override
		public KeyRelatedSavedState createFromParcel(Parcel in, ClassLoader loader)
		{
			return new KeyRelatedSavedState(in, loader);
		}

		@Override
		public KeyRelatedSavedState createFromParcel(Parcel source)
		{
			return new KeyRelatedSavedState(source);
		}

		@Override
		public KeyRelatedSavedState[] newArray(int size)
		{
			return new KeyRelatedSavedState[size];
		}
	};
	private String key;
	private Fragment.SavedState state;

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		KeyRelatedSavedState that = (KeyRelatedSavedState) o;

		if (key != null ? !key.equals(that.key) : that.key != null)
			return false;

		return true;
	}
	@Override
	public int hashCode()
	{
		return key != null ? key.hashCode() : 0;
	}

	public String getKey()
	{
		return key;
	}
	public Fragment.SavedState getState()
	{
		return state;
	}

	public KeyRelatedSavedState(String key, Fragment.SavedState state)
	{
		this.key = key;
		this.state = state;
	}
	public KeyRelatedSavedState(Parcel in)
	{
		this(in, VelvetroApplication.mainClassLoader());
	}
	public KeyRelatedSavedState(Parcel in, ClassLoader loader)
	{
		// Reads in the same order writeToParcel writes, key first and then state; changing one
		// order means changing the other to match.
		key = in.readString();
		state = in.readParcelable(loader);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(key);
		dest.writeParcelable(state, 0);
	}
	@Override
	public int describeContents()
	{
		return 0;
	}
}
