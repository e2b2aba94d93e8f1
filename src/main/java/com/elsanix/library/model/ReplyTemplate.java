/*
 * Models a named reply text with a numeric id that can be built from a database row, written to
 * and read from an Android Parcel, or turned into a byte blob and back. The Parcel constructor,
 * writeToParcel and CREATOR share one field order, and fromBlob and clone both go through that
 * order. A new field must therefore be added to both the reading and writing sides at the same
 * position.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.db.CursorHelper;

import java.util.Objects;

public class ReplyTemplate extends BaseEntity
{
	private int    id;
	private String name;
	private String body;

	public ReplyTemplate()
	{
	}

	public ReplyTemplate(String name)
	{
		this.name = name;
	}

	public ReplyTemplate(Parcel parcel)
	{
		setId(parcel.readInt());
		setName(parcel.readString());
		setBody(parcel.readString());
	}

	public int getId()
	{
		return id;
	}

	public ReplyTemplate setId(int id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public ReplyTemplate setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getBody()
	{
		return body;
	}

	public ReplyTemplate setBody(String body)
	{
		this.body = body;
		return this;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(getId());
		out.writeString(getName());
		out.writeString(getBody());
	}

	@Override
	public String toString()
	{
		return new StringBuilder("[").append("id: ").append(getId()).append(", ").append("name: ").append(getName())
				.append(", ").append("body: ").append(getBody()).append("]").toString();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ReplyTemplate that = (ReplyTemplate) o;

		return id == that.id &&
				Objects.equals(name, that.name) &&
				Objects.equals(body, that.body);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, name, body);
	}

	@Override
	public ReplyTemplate clone()
	{
		return fromBlob(marshall());
	}

	/**
	 * Returns null for a null or zero-length array. Otherwise the bytes are loaded into a pooled
	 * Parcel, and the read position is reset to 0 because unmarshall leaves it at the end. The
	 * object is then rebuilt through CREATOR, and the Parcel is returned to the pool.
	 */
	public static ReplyTemplate fromBlob(byte[] data)
	{
		if (data != null && data.length != 0)
		{
			Parcel parcel = Parcel.obtain();
			parcel.unmarshall(data, 0, data.length);
			parcel.setDataPosition(0);
			ReplyTemplate state = CREATOR.createFromParcel(parcel);
			parcel.recycle();
			return state;
		}
		return null;
	}

	/**
	 * Returns null for a null or closed cursor. A cursor still before its first row (position -1)
	 * is moved to that row; otherwise the current row is read, so a caller walking rows keeps its
	 * place.
	 */
	public static ReplyTemplate fromCursor(Cursor cursor)
	{
		if (cursor != null && !cursor.isClosed())
		{
			if (cursor.getPosition() == -1) cursor.moveToFirst();
			return new ReplyTemplate()
					.setId(CursorHelper.intFromCursor(cursor, "_id"))
					.setName(CursorHelper.stringFromCursor(cursor, "name"))
					.setBody(CursorHelper.stringFromCursor(cursor, "template_body"));
		}
		return null;
	}

	public static final Parcelable.Creator<ReplyTemplate> CREATOR = new Parcelable.Creator<ReplyTemplate>()
	{
		@Override
		public ReplyTemplate createFromParcel(Parcel in)
		{
			return new ReplyTemplate(in);
		}

		@Override
		public ReplyTemplate[] newArray(int size)
		{
			return new ReplyTemplate[size];
		}
	};
}
