/*
 * Describes a server form: where and how to submit it (action URL, method, encoding), its input
 * fields, nested forms, display text, an optional captcha and HTTP headers. Instances come from
 * JSON through Gson and travel between Android components as Parcelables; fromBlob and clone
 * rebuild a form from marshalled parcel bytes. toUrl turns the fields into query arguments through
 * FormHelper.toMap, and addField merges fields by name. Captcha and headers are not written to the
 * parcel, so copies made through it come back without them.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.manager.FormHelper;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.ObjectComparator;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

/**
 * Core data class. Keeps parameters to retrieve the form, update the form and post the form data to server.
 */
@SuppressWarnings("WeakerAccess")
public class PostFormData extends BaseEntity{

	private static final String TAG = PostFormData.class.getSimpleName();

	private String message;
	private String topTitle;

	@SerializedName("action_url")
	private String actionUrl;

	@SerializedName("action_tag")
	private String actionTag;

	private String enctype;

	private PostFieldData[] fields;
	private PostFormData[] forms;
	private String error;
	private String method;
	/**
	 * Set and read through the headers methods rather than bean accessors; it is left out of the
	 * parcel, equals and hashCode.
	 */
	private HttpHeaders headers;
	@SerializedName("img_src")
	private String imageSource;
	private String breadcrumbs;
	@SerializedName("category_name")
	private String categoryName;
	@SuppressWarnings("unused")
	@SerializedName("is_loggedin")
	private boolean loggedIn;
	/**
	 * Non-null only when Gson found a captcha object, which is exactly what hasCaptcha tests; it
	 * is not parceled.
	 */
	@SerializedName("captcha")
	private Captcha captcha;

	/**
	 * Parceled and compared in equals, unlike loggedIn, which is parceled but not compared.
	 */
	private boolean toBeDeleted;

	@SuppressWarnings("unused")
	public boolean hasCaptcha() {
		return captcha != null;
	}

	@SuppressWarnings("unused")
	public Captcha getCaptcha() {
		return captcha;
	}

	@SuppressWarnings("unused")
	public void setCaptcha(Captcha captcha) {
		this.captcha = captcha;
	}

	@SuppressWarnings("unused")
	public String getTopTitle() {
		return topTitle;
	}

	@SuppressWarnings("unused")
	public void setTopTitle(String topTitle) {
		this.topTitle = topTitle;
	}

	@SuppressWarnings("unused")
	public boolean isLoggedIn() {
		return loggedIn;
	}

	@SuppressWarnings("unused")
	public void setLogged(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public String getActionTag() {
		return actionTag;
	}

	public String getEnctype() {
		return enctype;
	}

	public void setEnctype(String enctype) {
		this.enctype = enctype;
	}

	public PostFieldData[] getFields() {
		return fields;
	}

	public void setFields(PostFieldData[] fields) {
		this.fields = fields;
	}

	/**
	 * Null or empty input leaves the form unchanged; otherwise each field goes through addField in
	 * order, so a later entry with a repeated name replaces an earlier one.
	 */
	public void addFields(PostFieldData[] fields) {
		if (fields == null || fields.length <= 0) {
			return;
		}
		for (int i = 0; i < fields.length; i++) {
			addField(fields[i]);
		}
	}

	/**
	 * Example: fields [a, b] plus a new c grows to [a, b, c]; adding another b puts it at index 1
	 * and keeps the length. A null or empty array becomes a one-element array.
	 */
	public void addField(PostFieldData field) {
		if (fields != null && fields.length > 0) {
			int index = -1;
			for (int i = 0; i < fields.length; i++) {
				if (ObjectComparator.areEqual(fields[i].getName(), field.getName())) {
					index = i;
					break;
				}
			}

			// A field with the same name is replaced in place, a new one is appended
			PostFieldData[] newFields = index == -1 ? new PostFieldData[fields.length + 1] : fields;
			// When a match was found newFields is the same array, so this copy lands on itself and
			// only the next line changes anything.
			System.arraycopy(fields, 0, newFields, 0, fields.length);
			newFields[index == -1 ? newFields.length - 1 : index] = field;

			fields = newFields;
			return;
		}
		fields = new PostFieldData[]{field};
	}

	public PostFormData[] getForms() {
		return forms;
	}

	public void setForms(PostFormData[] forms) {
		this.forms = forms;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	@SuppressWarnings("unused")
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@SuppressWarnings("unused")
	public String getImageSource() {
		return imageSource;
	}

	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}

	public String getBreadcrumbs() {
		return breadcrumbs;
	}

	public void setBreadcrumbs(String breadcrumbs) {
		this.breadcrumbs = breadcrumbs;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public boolean isToBeDeleted() {
		return toBeDeleted;
	}

	public void setToBeDeleted(boolean toBeDeleted) {
		this.toBeDeleted = toBeDeleted;
	}

	/**
	 * Empty constructor
	 */
	public PostFormData() {
		super();
	}

	/**
	 * Construct form object from a Parcelable source
	 * @param in parcelable source
	 */
	@SuppressWarnings("unchecked")
	public PostFormData(Parcel in) {
		super();
		// The reads must mirror writeToParcel one for one; the two booleans travel as ints, with 1
		// meaning true.
		setActionUrl(in.readString());
		setEnctype(in.readString());
		setFields(createParcelableArray(in, PostFieldData.class));
		setForms(createParcelableArray(in, PostFormData.class));
		setError(in.readString());
		setMethod(in.readString());
		setImageSource(in.readString());
		setBreadcrumbs(in.readString());
		setCategoryName(in.readString());
		setLogged(in.readInt() == 1);
		setTopTitle(in.readString());
		setToBeDeleted(in.readInt() == 1);
		message = in.readString();
		actionTag = in.readString();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(getActionUrl());
		dest.writeString(getEnctype());
		// Field and form arrays are written as Parcelable arrays and read back through
		// createParcelableArray in the constructor.
		dest.writeParcelableArray(getFields(), 0);
		dest.writeParcelableArray(getForms(), 0);
		dest.writeString(getError());
		dest.writeString(getMethod());
		dest.writeString(getImageSource());
		dest.writeString(getBreadcrumbs());
		dest.writeString(getCategoryName());
		dest.writeInt(isLoggedIn() ? 1 : 0);
		dest.writeString(getTopTitle());
		dest.writeInt(isToBeDeleted() ? 1 : 0);
		// message and actionTag come last; a new value has to be added at the same position on
		// both sides.
		dest.writeString(message);
		dest.writeString(actionTag);
	}

	/**
	 * Main parcelable creator
	 */
	public static final Parcelable.Creator<PostFormData> CREATOR = new Parcelable.Creator<PostFormData>() {

		@Override
		public PostFormData createFromParcel(Parcel in) {
			return new PostFormData(in);
		}

		@Override
		public PostFormData[] newArray(int size) {
			return new PostFormData[size];
		}

	};

	/**
	 * A zero-length array shared by all callers.
	 */
	public static final PostFormData[] EMPTY_ARRAY = new PostFormData[0];

	public String toUrl() {
		return toUrl(getActionUrl());
	}
	
	/**
	 * Builds the query from every key whose value list is non-empty, as key=v1,v2 with the
	 * trailing comma trimmed and each entry ended by &. Example: tags [a, b] and page [2] give
	 * "tags=a,b&page=2&" in the map's key order, which is then merged into the given URL's
	 * arguments; keys with empty lists are left out.
	 */
	public String toUrl(String url) {
		Link link = new Link(url);
		MultiValueMap<String, Object> m = toMap();
		if (m != null) {
			StringBuilder sb = new StringBuilder();
			for (String key : m.keySet()) {
				Object o = m.get(key);
				if (o instanceof List<?>) {
					@SuppressWarnings("unchecked")
					List<Object> ol = (List<Object>) o;
					if (ol.size() > 0) {
						StringBuilder sbc = new StringBuilder(key + "=");
						for(Object s : ol) {
							sbc.append(s.toString());
							sbc.append(",");
						}
						String sbcv = sbc.toString();
						if (!sbcv.endsWith("=")) {
							sb.append(StringTrimmer.trimRight(sbcv, ","));
							sb.append("&");
						}
					}
				}
			}
			String query = sb.toString();
			// Skipped when no key contributed, so the URL comes back as Link renders it.
			if (!TextUtils.isEmpty(query)) {
				link.mergeArgs(query);
			}
		}	
		return link.toString();
	}

	/**
	 * Delegates the field-to-map conversion to FormHelper; toUrl uses only the list values of this
	 * map.
	 */
	public MultiValueMap<String, Object> toMap() {
		return FormHelper.toMap(getFields());
	}

	public void headers(HttpHeaders headers) {
		this.headers = headers;
	}

	public HttpHeaders headers() {
		return this.headers;
	}

	/**
	 * Constructs form object from the serialized entity data
	 * @param blob byte array of the form data to process
	 * @return a form object constructed from the data
	 */
	@SuppressWarnings("unchecked")
	public static PostFormData fromBlob(byte[] blob) {
		PostFormData f = null;
		// Null or empty input returns null.
		if (blob != null && blob.length != 0) {
			Parcel p = Parcel.obtain();
			p.unmarshall(blob, 0, blob.length);
			// unmarshall leaves the read position at the end of the data, so it is rewound before
			// the CREATOR reads.
			p.setDataPosition(0);
			f = CREATOR.createFromParcel(p);
			// Returns the Parcel to Android's pool once the form has been read out.
			p.recycle();
		}
		return f;
	}

	@Override
	public String toString() {
		return "form method=" + getMethod() + ", url=" + getActionUrl() + ", breadcrumbs=" + getBreadcrumbs();
	}

	/**
	 * Compares the same values that hashCode mixes; actionTag, error, loggedIn, captcha and
	 * headers are ignored, so forms that differ only there are equal. Field and form arrays are
	 * compared element by element.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PostFormData form = (PostFormData) o;

		if (toBeDeleted != form.toBeDeleted) return false;
		if (actionUrl != null ? !actionUrl.equals(form.actionUrl) : form.actionUrl != null) return false;
		if (enctype != null ? !enctype.equals(form.enctype) : form.enctype != null) return false;
		if (!Arrays.equals(fields, form.fields)) return false;
		if (!Arrays.equals(forms, form.forms)) return false;
		if (method != null ? !method.equals(form.method) : form.method != null) return false;
		if (imageSource != null ? !imageSource.equals(form.imageSource) : form.imageSource != null) return false;
		if (breadcrumbs != null ? !breadcrumbs.equals(form.breadcrumbs) : form.breadcrumbs != null) return false;
		if (categoryName != null ? !categoryName.equals(form.categoryName) : form.categoryName != null) return false;
		if (message != null ? !message.equals(form.message) : form.message != null) return false;
		return !(topTitle != null ? !topTitle.equals(form.topTitle) : form.topTitle != null);

	}

	@Override
	public int hashCode() {
		int result = actionUrl != null ? actionUrl.hashCode() : 0;
		result = 31 * result + (enctype != null ? enctype.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(fields);
		result = 31 * result + Arrays.hashCode(forms);
		result = 31 * result + (method != null ? method.hashCode() : 0);
		result = 31 * result + (imageSource != null ? imageSource.hashCode() : 0);
		result = 31 * result + (breadcrumbs != null ? breadcrumbs.hashCode() : 0);
		result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
		result = 31 * result + (topTitle != null ? topTitle.hashCode() : 0);
		result = 31 * result + (toBeDeleted ? 1 : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		return result;
	}

	/**
	 * False when this form's image source is null or the other form is null, even if both sources
	 * are null.
	 */
	public boolean equalsImageSource(PostFormData analysis) {
		return imageSource != null && analysis != null ? imageSource.equals(analysis.imageSource) : false;
	}

	/**
	 * A copy made by marshalling to parcel bytes and reading them back; the copy lacks captcha and
	 * headers.
	 */
	@Override
	public PostFormData clone() {
		return PostFormData.fromBlob(marshall());
	}
}
