/*
 * Describes one form field parsed by Gson: its labels, current value, type, options, flags, month
 * bounds, date format, augmentation name and nested child fields, so a fieldset-like entry can
 * hold a whole subtree. The Parcel constructor and writeToParcel exchange fourteen values in one
 * fixed order, with the type sent by its enum name. equals and hashCode cover only the labels,
 * value, placeholder, raw type and nested fields, leaving out options, flags, bounds, format and
 * augmentation name.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PostFieldData extends BaseEntity {

	@SerializedName("display_name")
	private String displayName;
	private String name;
	private String value;
	private String placeholder;
	@SerializedName("type")
	private FieldType fieldType;
	private PostFieldOptionData[] options;
	private boolean required;
	@SerializedName("is_checked")
	private boolean checked;
	@SerializedName("is_error")
	private boolean error;
	private PostFieldData[] fields;
	/**
	 * PostFieldDatesHelperImpl reads min and max as numbers of months before and after today that
	 * bound a calendar field.
	 */
	private int min;
	private int max;
	@SerializedName("augmentation_name")
	private String augmentationName;
	private String format;

	public PostFieldData() {
		// empty
	}

	public String getAugmentationName() {
		return augmentationName;
	}

	public void setAugmentationName(String augmentationName) {
		this.augmentationName = augmentationName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * A missing "type" key leaves fieldType null and callers see text instead; writeToParcel
	 * therefore sends "text", so after a round trip the field holds text rather than null.
	 */
	public FieldType getFieldType() {
		if (fieldType == null) {
			return FieldType.text;
		} else {
			return fieldType;
		}
	}

	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}

	public PostFieldOptionData[] getOptions() {
		return options;
	}

	public void setOptions(PostFieldOptionData[] options) {
		this.options = options;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean hasError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public PostFieldData[] getFields() {
		return fields;
	}

	public void setFields(PostFieldData[] fields) {
		this.fields = fields;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public PostFieldData(Parcel in) {
		setDisplayName(in.readString());
		setName(in.readString());
		setValue(in.readString());
		setPlaceholder(in.readString());
		// valueOf throws IllegalArgumentException for a name that is not a FieldType constant; the
		// matching write goes through getFieldType, so it always sends a valid name.
		setFieldType(FieldType.valueOf(in.readString()));
		setOptions(createParcelableArray(in, PostFieldOptionData.class));
		// Booleans travel as ints, 1 for true and 0 for false, in the same required, checked,
		// error order writeToParcel uses.
		setRequired(in.readInt() == 1);
		setChecked(in.readInt() == 1);
		setError(in.readInt() == 1);
		setFields(createParcelableArray(in, PostFieldData.class));
		setMin(in.readInt());
		setMax(in.readInt());
		setAugmentationName(in.readString());
		setFormat(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getDisplayName());
		dest.writeString(getName());
		dest.writeString(getValue());
		dest.writeString(getPlaceholder());
		// Goes through the getter so that name() is never called on a null type.
		dest.writeString(getFieldType().name());
		dest.writeParcelableArray(getOptions(), 0);
		dest.writeInt((isRequired() ? 1 : 0));
		dest.writeInt((isChecked() ? 1 : 0));
		dest.writeInt((hasError() ? 1 : 0));
		dest.writeParcelableArray(getFields(), 0);
		dest.writeInt(getMin());
		dest.writeInt(getMax());
		dest.writeString(getAugmentationName());
		dest.writeString(getFormat());
	}

	public static final Parcelable.Creator<PostFieldData> CREATOR = new Parcelable.Creator<PostFieldData>() {

		@Override
		public PostFieldData createFromParcel(Parcel in) {
			return new PostFieldData(in);
		}

		@Override
		public PostFieldData[] newArray(int size) {
			return new PostFieldData[size];
		}
	};

	@Override
	public String toString() {
		return "PostFieldData{"
				+ "name='" + name + '\''
				+ ", value='" + value + '\''
				+ ", fieldType=" + fieldType +
				'}';
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		final PostFieldData that = (PostFieldData) o;

		if (this.displayName != null ? !this.displayName.equals(that.displayName) : that.displayName != null) {
			return false;
		}
		if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
			return false;
		}
		if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
			return false;
		}
		if (this.placeholder != null ? !this.placeholder.equals(that.placeholder) : that.placeholder != null) {
			return false;
		}
		// Compares the raw field, so a null type and an explicit text type are unequal here even
		// though getFieldType reports text for both.
		if (this.fieldType != that.fieldType) {
			return false;
		}
		// Arrays.equals compares the children one by one with their own equals, so the comparison
		// recurses through the whole nested tree; two null arrays are equal.
		return Arrays.equals(this.fields, that.fields);

	}

	@Override
	public int hashCode() {
		int result = (displayName != null ? displayName.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (value != null ? value.hashCode() : 0);
		result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
		result = 31 * result + (fieldType != null ? fieldType.hashCode() : 0);
		// Arrays.hashCode matches the Arrays.equals used above and gives 0 for a null array.
		result = 31 * result + Arrays.hashCode(fields);
		return result;
	}

	/**
	 * Gson maps the JSON "type" string to a constant by its exact name, and the Parcel sends the
	 * same name.
	 */
	public enum FieldType {
		none,
		text,
		checkbox,
		radio,
		textarea,
		hidden,
		select,
		file,
		submit,
		password,
		email,
		fieldset,
		number,
		calendar
	}

}
