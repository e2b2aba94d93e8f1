/*
 * Holds a saved search: a free-text query and/or a SearchFieldsState of field values, plus its
 * name, href, agent id, badge count and category name. Instances come from a database row via
 * fromCursor and travel through Parcels and byte blobs via writeToParcel, the Parcel constructor
 * and fromBlob. clone reuses that Parcel round trip. The field state is nested as its own
 * marshalled byte array and decoded through SearchFieldsStateCompat.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.extra.compat.SearchFieldsStateCompat;

public final class Search extends BaseEntity
{

	private int              id;
	private int              agentId;
	private String           query;
	private String           name;
	private String           href;
	private SearchFieldsState searchFieldsState;
	private int badgeValue;
	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}

	public Search setCategoryName(String categoryName) {
		this.categoryName = categoryName;
		return this;
	}

	/**
	 * Saveable only with a name, an href and at least one criterion: a non-empty query or a
	 * non-null field state. Example: query "", a field state present, name "Cars", href "/cars"
	 * gives true; dropping the field state gives false.
	 */
	public boolean canSave()
	{
		return (!TextUtils.isEmpty(getQuery()) || getSearchFieldsState() != null)
				&& !TextUtils.isEmpty(getName())
				&& !TextUtils.isEmpty(getHref());
	}

	public int getId()
	{
		return id;
	}

	public Search setId(int id)
	{
		this.id = id;
		return this;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public Search setAgentId(int agentId)
	{
		this.agentId = agentId;
		return this;
	}

	public Search setQuery(String query)
	{
		this.query = query;
		return this;
	}

	public Search setName(String name)
	{
		this.name = name;
		return this;
	}

	public Search setHref(String href)
	{
		this.href = href;
		return this;
	}

	public int getBadgeValue() {
		return badgeValue;
	}

	public Search setBadgeValue(int badgeValue) {
		this.badgeValue = badgeValue;
		return this;
	}

	public boolean hasQuery()
	{
		return !TextUtils.isEmpty(getQuery());
	}

	public Search setSearchFieldsState(SearchFieldsState searchFieldsState)
	{
		this.searchFieldsState = searchFieldsState;
		return this;
	}

	public String getQuery()
	{
		return query;
	}

	public String getName()
	{
		return name;
	}

	public String getHref()
	{
		return href;
	}

	public SearchFieldsState getSearchFieldsState()
	{
		return searchFieldsState;
	}

	public Search()
	{
	}

	public Search(String query)
	{
		setQuery(query);
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; changing one side alone
	 * misaligns every later read.
	 */
	public Search(Parcel parcel)
	{
		setId(parcel.readInt());
		setQuery(parcel.readString());
		setName(parcel.readString());
		setHref(parcel.readString());
		setBadgeValue(parcel.readInt());
		setSearchFieldsState(SearchFieldsStateCompat.fromBlob(parcel.createByteArray()));
		setAgentId(parcel.readInt());
		setBadgeValue(parcel.readInt());
		setCategoryName(parcel.readString());
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(getId());
		out.writeString(getQuery());
		out.writeString(getName());
		out.writeString(getHref());
		out.writeInt(getBadgeValue());
		// A null field state is written as a null array, so the reader still finds a byte-array
		// slot here and gets null back.
		out.writeByteArray(getSearchFieldsState() != null ? getSearchFieldsState().marshall() : null);
		out.writeInt(getAgentId());
		out.writeInt(getBadgeValue());
		out.writeString(getCategoryName());
	}

	@Override
	public String toString()
	{
		return new StringBuilder("[").append("id: ").append(getId()).append(", ")
				.append("query: ").append(getQuery()).append(", ")
				.append("name: ").append(getName()).append(", ")
				.append("href: ").append(getHref()).append("]").toString();
	}

	@Override
	public Search clone()
	{
		return fromBlob(marshall());
	}

	/**
	 * Returns null for null or empty data; otherwise unmarshalls into a pooled Parcel, rewinds to
	 * position 0 before reading and recycles the Parcel afterwards.
	 */
	public static Search fromBlob(byte[] data)
	{
		if (data != null && data.length != 0)
		{
			Parcel parcel = Parcel.obtain();
			parcel.unmarshall(data, 0, data.length);
			parcel.setDataPosition(0);
			Search state = CREATOR.createFromParcel(parcel);
			parcel.recycle();
			return state;
		}
		return null;
	}

	public static Search fromCursor(Cursor cursor)
	{
		if (cursor != null && !cursor.isClosed())
		{
			// A cursor before its first row is moved to it; a cursor already on a row is read
			// where it stands.
			if (cursor.getPosition() == -1) cursor.moveToFirst();
			// The object column holds the marshalled field-state blob.
			int objectIndex = cursor.getColumnIndex("object");
			SearchFieldsState searchFieldsState = SearchFieldsStateCompat.fromBlob(cursor.getBlob(objectIndex));
			Search search = new Search()
					.setId(CursorHelper.intFromCursor(cursor, "_id"))
					.setAgentId(CursorHelper.intFromCursor(cursor, "agent_id"))
					.setQuery(CursorHelper.stringFromCursor(cursor, "query"))
					.setName(CursorHelper.stringFromCursor(cursor, "name"))
					.setHref(CursorHelper.stringFromCursor(cursor, "href"))
					.setBadgeValue(CursorHelper.intFromCursor(cursor, "badge_value"))
					.setSearchFieldsState(searchFieldsState);
			// category_name may be missing from the cursor's columns; getColumnIndex then returns
			// -1 and the category stays null.
			int categoryNameIndex = cursor.getColumnIndex("category_name");
			if(categoryNameIndex >= 0) {
				search.setCategoryName(cursor.getString(categoryNameIndex));
			}
			return search;
		}
		return null;
	}

	public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>()
	{
		@Override
		public Search createFromParcel(Parcel in)
		{
			return new Search(in);
		}

		@Override
		public Search[] newArray(int size)
		{
			return new Search[size];
		}
	};

	/**
	 * id, name, badge value, category and field state take no part, so two searches with the same
	 * agent, query and href compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Search search = (Search) o;

		if (agentId != search.agentId) return false;
		if (query != null ? !query.equals(search.query) : search.query != null) return false;
		return href != null ? href.equals(search.href) : (search.href == null);

	}

	/**
	 * Combines exactly the fields equals compares; a null string contributes 0.
	 */
	@Override
	public int hashCode() {
		int result = agentId;
		result = 31 * result + (query != null ? query.hashCode() : 0);
		result = 31 * result + (href != null ? href.hashCode() : 0);
		return result;
	}
}
