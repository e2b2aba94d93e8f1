/*
 * Describes one input of a search form: its control kind, name, labels, default value, selectable
 * options, nested sub-fields, date settings and the hrefs it applies to or is excluded from.
 * Instances are produced from JSON by a Parser obtained from ParsersFactory, or rebuilt from a
 * Parcel, and are exposed through SearchFieldProxy, whose getTarget returns the field itself. A
 * string-keyed map of booleans carries extra per-field flags written with set and read with is.
 * Fields sort by name.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.extra.ParsersFactory;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchField extends BaseEntity implements SearchFieldProxy, Comparable<SearchField>
{
	@SuppressWarnings("ALL")
	public static String QUERY                  = "is_query";
	@SuppressWarnings("ALL")
	public static String SORT                   = "is_sort";
	@SuppressWarnings("ALL")
	public static String GROUP_BY               = "is_group_by";
	@SuppressWarnings("ALL")
	public static String NEIGHBORHOODS          = "is_neighborhoods";
	@SuppressWarnings("ALL")
	public static String BY_OWNER_BY_DEALER     = "is_by_owner_by_dealer";
	@SuppressWarnings("ALL")
	public static String USER_ID                = "is_user_id";
	@SuppressWarnings("ALL")
	public static String EXCLUDE = "is_exclude";
	@SuppressWarnings("ALL")
	public static String NEARBY = "is_nearby";
	@SuppressWarnings("ALL")
	public static String SEARCH_NEARBY = "is_search_nearby";

	/**
	 * One parser shared by all instances; both parse overloads cast its untyped result.
	 */
	private static final Parser PARSER                 = ParsersFactory.createInstance(SearchField.class);

	private              String             displayName;
	private              String             placeholder;
	private              String             name;
	private              JSONValue             defaultValue;
	private              boolean            multiple;
	/**
	 * Starts as UNDEFINED rather than null, so writeToParcel and toString can call name() on a
	 * field whose type was never set.
	 */
	private              SearchFieldType    type                     = SearchFieldType.UNDEFINED;
	private              boolean            disabled;
	/**
	 * Hrefs this field is limited to; SearchFields.getFields keeps the field for an href only if
	 * this is null or contains it.
	 */
	private              String[]           forHrefs;
	/**
	 * Hrefs this field is hidden for; a match here drops the field even when forHrefs allows it.
	 */
	private              String[]           notForHrefs;
	private              JSONValue[]           options;
	private              SearchField[] subFields;

	private String     urlFormat;

	private String     dateFormat;
	private int        dateFrom;
	private int        dateTo;

	/**
	 * Flag map behind set and is; it is replaced as a whole when read from a Parcel.
	 */
	private HashMap<String, Boolean> meta = new HashMap<>();
	@Override
	public int compareTo(SearchField o)
	{
		// Uses String natural order, so names sort case-sensitively, e.g. "Zip" before "area".
		return getName().compareTo(o.getName());
	}

	/**
	 * Kinds of form control a field can be; UNDEFINED is the starting value for a field whose type
	 * was never set.
	 */
	public static enum SearchFieldType
	{
		CHECKBOX,
		TEXT,
		SELECT,
		SEGMENT,
		SEARCHBOX,
		DATE,
		GROUP,
		HIDDEN,
		UNDEFINED
	}

	public SearchField()
	{
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. The type travels as its constant
	 * name and is restored with valueOf, and booleans travel as ints where 1 means true and any
	 * other value false.
	 */
	public SearchField(Parcel parcel)
	{
		setDisplayName(parcel.readString());
		setPlaceholder(parcel.readString());
		setName(parcel.readString());
		setDefaultValue((JSONValue) parcel.readParcelable(JSONValue.class.getClassLoader()));
		setType(SearchFieldType.valueOf(parcel.readString()));
		setDisabled(parcel.readInt() == 1);
		setForHrefs(parcel.createStringArray());
		setNotForHrefs(parcel.createStringArray());
		setMultiple(parcel.readInt() == 1);
		setUrlFormat(parcel.readString());
		setDateFormat(parcel.readString());
		setDateFrom(parcel.readInt());
		setDateTo(parcel.readInt());
		setSubFields(createParcelableArray(parcel, SearchField.class));
		setOptions(createParcelableArray(parcel, JSONValue.class));
		setMeta((HashMap) parcel.readSerializable());
	}

	public SearchField(String name)
	{
		setName(name);
	}

	public void set(String name, boolean value)
	{
		meta.put(name, value);
	}

	public boolean is(String name)
	{
		// A name never set reads as false instead of failing on an absent key.
		return meta.containsKey(name) ? meta.get(name) : false;
	}

	private void setMeta(HashMap<String, Boolean> metaData)
	{
		meta = metaData;
	}

	private HashMap<String, Boolean> getMeta()
	{
		return meta;
	}

	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Stores the given display name with every word capitalized.
	 */
	public void setDisplayName(String displayName)
	{
		this.displayName = WordCapitalize.capitalizeEveryWord(displayName);
	}

	@Override
	public String getPlaceholder()
	{
		return placeholder;
	}

	public void setPlaceholder(String placeholder)
	{
		this.placeholder = placeholder;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public JSONValue getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(JSONValue defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public SearchFieldType getType()
	{
		return type;
	}

	public void setType(SearchFieldType type)
	{
		this.type = type;
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled(boolean disabled)
	{
		this.disabled = disabled;
	}

	public String[] getForHrefs()
	{
		return forHrefs;
	}

	public void setForHrefs(String[] forHrefs)
	{
		this.forHrefs = forHrefs;
	}

	public String[] getNotForHrefs()
	{
		return notForHrefs;
	}

	public void setNotForHrefs(String[] notForHrefs)
	{
		this.notForHrefs = notForHrefs;
	}

	public boolean isMultiple()
	{
		return multiple;
	}

	public void setMultiple(boolean multiple)
	{
		this.multiple = multiple;
	}

	public String getUrlFormat()
	{
		return urlFormat;
	}

	public void setUrlFormat(String urlFormat)
	{
		this.urlFormat = urlFormat;
	}

	@Override
	public String getDateFormat()
	{
		return dateFormat;
	}

	public void setDateFormat(String dateFormat)
	{
		this.dateFormat = dateFormat;
	}

	public int getDateFrom()
	{
		return dateFrom;
	}

	public void setDateFrom(int dateFrom)
	{
		this.dateFrom = dateFrom;
	}

	public int getDateTo()
	{
		return dateTo;
	}

	public void setDateTo(int dateTo)
	{
		this.dateTo = dateTo;
	}


	@Override
	public SearchField[] getSubFields()
	{
		return subFields;
	}

	public void setSubFields(SearchField[] subFields)
	{
		this.subFields = subFields;
	}

	@Override
	public JSONValue[] getOptions()
	{
		return options;
	}

	public void setOptions(JSONValue[] options)
	{
		this.options = options;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(getDisplayName());
		out.writeString(getPlaceholder());
		out.writeString(getName());
		out.writeParcelable(getDefaultValue(), 0);
		out.writeString(getType().name());
		out.writeInt(isDisabled() ? 1 : 0);
		out.writeStringArray(getForHrefs());
		out.writeStringArray(getNotForHrefs());
		out.writeInt(isMultiple() ? 1 : 0);
		out.writeString(getUrlFormat());
		out.writeString(getDateFormat());
		out.writeInt(getDateFrom());
		out.writeInt(getDateTo());
		out.writeParcelableArray(getSubFields(), 0);
		out.writeParcelableArray(getOptions(), 0);
		out.writeSerializable(getMeta());
	}

	public static final Parcelable.Creator<SearchField> CREATOR = new Parcelable.Creator<SearchField>()
	{
		@Override
		public SearchField createFromParcel(Parcel in)
		{
			return new SearchField(in);
		}

		@Override
		public SearchField[] newArray(int size)
		{
			return new SearchField[size];
		}
	};

	/**
	 * Casts the parser's result to SearchField; the JSON-to-field mapping lives in the parser
	 * ParsersFactory returns for this class.
	 */
	public static SearchField parse(JSONObject jSearchField)
	{
		return (SearchField) PARSER.parse(jSearchField);
	}

	/**
	 * Array form of parse; the parser's result is cast to SearchField[].
	 */
	public static SearchField[] parse(JSONArray jFields)
	{
		return (SearchField[]) PARSER.parse(jFields);
	}

	@Override
	public String toString()
	{
		// Each option's toString output is appended with no separator between options, all inside
		// one pair of brackets.
		StringBuilder optionsStringBuilder = new StringBuilder("[");
		if (getOptions() != null)
		{
			for (JSONValue value : getOptions())
			{
				optionsStringBuilder.append(value.toString());
			}
		}
		optionsStringBuilder.append("]");
		// An empty or null display name or placeholder prints as empty text, while a null name or
		// default value prints as "null".
		StringBuilder stringBuilder = new StringBuilder()
				.append("type: '").append(getType().name())
				.append("', name: '").append(getName())
				.append("', displayName: '").append(TextUtils.isEmpty(getDisplayName()) ? "" : getDisplayName())
				.append("', defaultValue: '").append(getDefaultValue())
				.append("', placeholder: '").append(TextUtils.isEmpty(getPlaceholder()) ? "" : getPlaceholder())
				.append("', multiple: ").append(isMultiple())
				.append(", disabled: ").append(isDisabled())
				.append(", forHrefs: ").append(StringArrayHelper.arrayToString(getForHrefs()))
				.append(", notForHrefs: ").append(StringArrayHelper.arrayToString(getNotForHrefs()))
				.append(", options: ").append(optionsStringBuilder.toString());
		return stringBuilder.toString();
	}

	@Override
	public SearchField getTarget() {
		return this;
	}
}
