/*
 * Ad holds one classified listing, filled by Gson from JSON keys and by setters, with nested
 * reply, geocoding, grouping and captcha parts. Dates arrive as a string plus a format and are
 * parsed lazily into cached Date fields, which getPrimaryDate and compareTo use to order ads
 * newest first. writeToParcel and the Parcel constructor share one fixed field order, and fromBlob
 * and fromCursor rebuild ads from that byte form through AdCompat. merge folds a second copy of
 * the same listing into this one and prefers its values when it is newer, while equality rests on
 * link alone.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.model.extra.compat.AdCompat;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base ad class, contains all public interface for ad and ad lists content
 *
 */

public final class Ad extends BaseEntity implements Comparable<Ad> {

	@SerializedName("posting_id")
	private String postingId;
	
	@SerializedName("reply_url")
	private String replyURL;
	
	@SerializedName("is_expired")
	private boolean deleted;
	
	@SerializedName("thumbnail_link")
	private String previewURL;

	@SerializedName("geo_cluster_info")
	private AdGeocodingInfo adGeocodingInfo;
	
	@SerializedName("grouping_info")
	private AdGroupingInfo adGroupingInfo;
	
	@SerializedName("image_urls")
	private ArrayList<String> imageURLs;

	@SerializedName("descr")
	private String desc;
	
	@SerializedName("unhidden_contact_info_url")
	private String unhiddenContactInfoUrl;
	
	@SerializedName("attributes")
	private ArrayList<Attribute> attributes;
	
	@SerializedName("category_href")
	private String categoryHref;
    
    @SerializedName("top_cat_href")
    private String topCategoryHref;
    
	@SerializedName("date_format")
	private String dateFormat;
	
	private Date date;
	
	@SerializedName("created_format")
	private String createdFormat;
	
	@SerializedName("created_string")
	private String createdString;
	
	@SerializedName("date_string")
	private String dateString;
	
	private Date created;
	
	private String title;
	
	private String body;
	
	private String place;
	
	private String price;
	
	/**
	 * The reply setters create this through getReplyInfoAccessor, so setting any one reply field
	 * creates the holder.
	 */
	private AdReplyInfo adReplyInfo;
	

	/**
	 * Not mapped to a JSON key; merge replaces it only when the other ad is newer, because
	 * calcValue never treats a boxed boolean as missing.
	 */
	private boolean isLoaded;

	private boolean personals;

	private String link;
	

	
	/**
	 * When null, getThumbsURLs and writeToParcel fall back to imageURLs.
	 */
	private ArrayList<String> thumbsURLs;
	
	@SerializedName("captcha")
	private Captcha captcha;



	private boolean read;
	
	/**
	 * Set only from the cursor's updated_timestamp column in fromCursor; writeToParcel does not
	 * write it.
	 */
	private long updateTimestamp;

	public Captcha getCaptcha() {
		return captcha;
	}

	public void setCaptcha(Captcha captcha) {
		this.captcha = captcha;
	}
	
	public boolean isRead() {
		return read;
	}
	

	public void setRead(boolean read) {
		this.read = read;
	}
	
	public long getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(long updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	

	public ArrayList<Attribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(ArrayList<Attribute> attributes) {
		this.attributes = attributes;
	}
	
	public boolean hasCaptcha() {
		return captcha != null;
	}
	
	public String getUnhiddenContactInfoUrl() {
		return unhiddenContactInfoUrl;
	}

	public void setUnhiddenContactInfoUrl(String unhiddenContactInfoUrl) {
		this.unhiddenContactInfoUrl = unhiddenContactInfoUrl;
	}
	
	/**
	 * Returns the existing holder, or a fresh empty AdReplyInfo that is not stored until the
	 * caller passes it to setAdReplyInfo, as each reply setter does.
	 */
	private AdReplyInfo getReplyInfoAccessor() {
		AdReplyInfo info = getAdReplyInfo();
		if (info != null) {
			return info;
		}
		return new AdReplyInfo();
	}

	/**
	 * The reply getters return null when no reply info exists and never create one.
	 */
	public String getReplyMail() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getEmail() : null;
	}

	public void setReplyMail(String mail) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setEmail(mail);
		setAdReplyInfo(info);
	}

	public String getReplyPreferredContactMethod() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getPreferredContactMethod() : null;
	}

	public void setReplyPreferredContactMethod(String preferredMethod) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setPreferredContactMethod(preferredMethod);
		setAdReplyInfo(info);
	}

	public String getReplyContactName() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getContactName() : null;
	}

	public void setReplyContactName(String contactName) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setContactName(contactName);
		setAdReplyInfo(info);
	}

	public String getReplyPhone() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getPhone() : null;
	}

	public void setReplyPhone(String phone) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setPhone(phone);
		setAdReplyInfo(info);
	}

	public String getReplySubject() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getSubject() : null;
	}

	public void setReplySubject(String subject) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setSubject(subject);
		setAdReplyInfo(info);
	}

	public String getReplyBody() {
		AdReplyInfo info = getAdReplyInfo();
		return info != null ? info.getBody() : null;
	}

	public void setReplyBody(String body) {
		AdReplyInfo info = getReplyInfoAccessor();
		info.setBody(body);
		setAdReplyInfo(info);
	}

	public AdReplyInfo getAdReplyInfo() {
		return adReplyInfo;
	}

	public void setAdReplyInfo(AdReplyInfo adReplyInfo) {
		this.adReplyInfo = adReplyInfo;
	}
	
	/**
	 * Without geocoding info both coordinates read as 0, the same value
	 * AdGeocodingInfo.hasCoordinates treats as absent.
	 */
	public double getLatitude() {
		AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
		return adGeocodingInfo != null ? adGeocodingInfo.getLatitude() : 0;
	}

	public double getLongitude() {
		AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
		return adGeocodingInfo != null ? adGeocodingInfo.getLongitude() : 0;
	}

	public AdGroupingInfo getAdGroupingInfo() {
		return adGroupingInfo;
	}

	public void setAdGroupingInfo(AdGroupingInfo adGroupingInfo) {
		this.adGroupingInfo = adGroupingInfo;
	}

	public String getCreatedFormat() {
		return createdFormat;
	}

	public void setCreatedFormat(String createdFormat) {
		this.createdFormat = createdFormat;
	}

	public String getCreatedString() {
		return createdString;
	}

	public void setCreatedString(String createdString) {
		this.createdString = createdString;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	/**
	 * Reports the same personals flag as isPersonals.
	 */
	public boolean hasPersonalsPhotos() {
		return personals;
	}
	
	public boolean isPersonals() {
		return personals;
	}
	
	public void setPersonals(boolean personals) {
		this.personals = personals;
	}
	
	public boolean hasCoordinates() {
		AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
		return adGeocodingInfo != null ? adGeocodingInfo.hasCoordinates() : false;
	}

	public AdGeocodingInfo getAdGeocodingInfo() {
		return adGeocodingInfo;
	}
	
	public void setAdGeocodingInfo(AdGeocodingInfo adGeocodingInfo) {
		this.adGeocodingInfo = adGeocodingInfo;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void setIsLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}

	public void setThumbsURLs(ArrayList<String> thumbsURLs) {
		this.thumbsURLs = thumbsURLs;
	}

	public ArrayList<String> getThumbsURLs() {
		// Falls back to the full image list, which may itself be null.
		return thumbsURLs == null ? getImageURLs() : thumbsURLs;
	}

	public String getPreviewURL() {
		return previewURL;
	}

	public void setPreviewURL(String previewURL) {
		this.previewURL = previewURL;
	}
	
	public boolean hasDesc() {
		return !TextUtils.isEmpty(desc);
	}
	
	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getBody() {
		return body;
	}
	
	public void setBody(String body) {
		this.body = body;
	}
	
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
	
	public boolean isDeleted() {
		return deleted;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		// Stored with every word capitalized; the Parcel constructor applies the same step to the
		// title and place it reads back.
		this.title = WordCapitalize.capitalizeEveryWord(title);
	}
	

	
	public void setReplyURL(String replyURL) {
		this.replyURL = replyURL;
	}
	
	public String getReplyURL() {
		return replyURL;
	}
	
	public String getPlace() {
		return place;
	}
	

	public void setPlace(String place) {
		// Same capitalization as the title; merge applies it again after it picks a place.
		this.place = WordCapitalize.capitalizeEveryWord(place);
	}
	
	public void setPostingId(String postingId) {
		this.postingId = postingId;
	}
	
	public String getPostingId() {
		return postingId;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}

	
	public Date getDate() {
		// Parses dateString with dateFormat only on first need and caches the result, so later
		// changes to those strings have no effect until setDate(null). If either string is empty
		// the date stays null, and parsing is tried again on the next call.
		if(date == null){
		String s = getDateString();
		String df = getDateFormat();
		if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(df)) {
			date = StringDateFormatter.stringToDate(s, df);
		}	
		}
		return date;
	}
	
	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getCreated() {
		// Same lazy parse and cache as getDate, using createdString and createdFormat.
		if(created == null){
		String s = getCreatedString();
		String df = getCreatedFormat();
		if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(df)) {
			created = StringDateFormatter.stringToDate(s, df);
		}
		}
		return created;
	}
	
	/**
	 * Tries the posting date, then the creation date, then the grouping date if the flag is set
	 * and the grouping info is valid; returns null if none of them exists.
	 */
	public Date getPrimaryDate(boolean fallOverToGroupingInfo) {
		Date date = getDate();
		if (date == null) {
			date = getCreated();
		}
		if (fallOverToGroupingInfo && date == null) {
			AdGroupingInfo info = getAdGroupingInfo();
			if (info != null && info.isValid()) {
				date = info.getDate();
			}
		}
		return date;
	}
	
	public boolean hasPreview() {
		return !TextUtils.isEmpty(previewURL);
	}
	
	/**
	 * True when either list is set, matching the fallback in getThumbsURLs; an empty list still
	 * counts.
	 */
	public boolean hasThumbURLs() {
		return thumbsURLs != null || hasImageURLs();
	}

	public boolean hasImageURLs() {
		return imageURLs != null;
	}
	
	public void setImageURLs(ArrayList<String> imageURLs) {
		this.imageURLs = imageURLs;
	}
	
	public ArrayList<String> getImageURLs() {
		return imageURLs;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getLink() {
		return link;
	}

	public String getCategoryHref() {
		return categoryHref;
	}

	public void setCategoryHref(String categoryHref) {
		this.categoryHref = categoryHref;
	}
    
    public String getTopCategoryHref() {
        return topCategoryHref;
    }
    
    public void setTopCategoryHref(String topCategoryHref) {
        this.topCategoryHref = topCategoryHref;
    }

	public Ad(){}
	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a read on either side shifts every value after it.
	 */
	public Ad(Parcel bundle)
	{

		this.postingId = bundle.readString();
		this.body = bundle.readString();
		this.title = WordCapitalize.capitalizeEveryWord(bundle.readString());
		this.replyURL = bundle.readString();
		this.place = WordCapitalize.capitalizeEveryWord(bundle.readString());
		AdReplyInfo adReplyInfo = new AdReplyInfo();
		adReplyInfo.setPhone(bundle.readString());
		adReplyInfo.setPreferredContactMethod(bundle.readString());
		adReplyInfo.setContactName(bundle.readString());
		adReplyInfo.setEmail(bundle.readString());
		adReplyInfo.setSubject(bundle.readString());
		adReplyInfo.setBody(bundle.readString());
		// The reply and geocoding parts are rebuilt from flat values and replaced with null unless
		// isValid accepts them.
		this.adReplyInfo = adReplyInfo.isValid() ? adReplyInfo : null;
		this.price = bundle.readString();
		long time = bundle.readLong();
		// -1 is the marker writeToParcel uses for a missing date.
		this.date = time == -1 ? null : new Date(time);
		AdGroupingInfo adGroupingInfo = new AdGroupingInfo();
		// The grouping date string is read here, but its format comes much later, so this holder
		// is complete only after that later read.
		adGroupingInfo.setDateString(bundle.readString());
		this.link = bundle.readString();
		this.desc = bundle.readString();
		this.imageURLs = (ArrayList<String>) bundle.readSerializable();
		this.thumbsURLs = (ArrayList<String>) bundle.readSerializable();
		this.previewURL = bundle.readString();
		AdGeocodingInfo adGeocodingInfo = new AdGeocodingInfo();
		// Coordinates travel as floats, longitude first, so they come back with float precision; a
		// 0 in either one drops the whole geocoding info.
		adGeocodingInfo.setLongitude(bundle.readFloat());
		adGeocodingInfo.setLatitude(bundle.readFloat());
		this.adGeocodingInfo = adGeocodingInfo.isValid() ? adGeocodingInfo : null;
		this.personals = bundle.readInt() == 0 ? false : true;
		this.createdFormat = bundle.readString();
		this.createdString = bundle.readString();
		this.dateFormat = bundle.readString();
		this.dateString = bundle.readString();
		this.unhiddenContactInfoUrl = bundle.readString();
		// captcha presence flag, not used when reading
		bundle.readInt();
		this.isLoaded = bundle.readInt() == 0 ? false : true;
		this.categoryHref = bundle.readString();
		this.attributes = (ArrayList<Attribute>) bundle.readSerializable();
		adGroupingInfo.setDateFormat(bundle.readString());
		this.adGroupingInfo = adGroupingInfo.isValid() ? adGroupingInfo : null;
		this.deleted = bundle.readInt() == 0 ? false : true;
		// This read replaces the grouping info built from the date string and format, so the ad
		// keeps the parceled AdGroupingInfo object.
		this.adGroupingInfo = bundle.readParcelable(Ad.class.getClassLoader());
		// Only 1 reads as true here, while the other int flags treat any nonzero value as true.
		read = bundle.readInt() == 1 ? true : false;
		this.captcha = bundle.readParcelable(Ad.class.getClassLoader());
        this.topCategoryHref = bundle.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(postingId);
		dest.writeString(body);
		dest.writeString(title);
		dest.writeString(replyURL);
		dest.writeString(place);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getPhone() : null);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getPreferredContactMethod() : null);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getContactName() : null);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getEmail() : null);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getSubject() : null);
		dest.writeString(adReplyInfo != null ? adReplyInfo.getBody() : null);
		dest.writeString(price);
		// Uses getDate rather than the field, so a date still held only as a string is parsed and
		// written as epoch milliseconds, or as -1 when there is none.
		Date date = getDate();
		dest.writeLong(date != null ? date.getTime() : -1);
		dest.writeString(adGroupingInfo != null ? adGroupingInfo.getDateString() : null);
		dest.writeString(link);
		dest.writeString(desc);
		dest.writeSerializable(imageURLs);
		// A null thumbnail list is written as the image list, so after a round trip thumbsURLs
		// equals imageURLs instead of being null.
		dest.writeSerializable(thumbsURLs == null ? imageURLs : thumbsURLs);
		dest.writeString(previewURL);
		dest.writeFloat((float) (adGeocodingInfo != null ? adGeocodingInfo.getLongitude() : 0.0f));
		dest.writeFloat((float) (adGeocodingInfo != null ? adGeocodingInfo.getLatitude() : 0.0f));
		dest.writeInt(personals ? 1 : 0);
		dest.writeString(createdFormat);
		dest.writeString(createdString);
		dest.writeString(dateFormat);
		dest.writeString(dateString);
		dest.writeString(unhiddenContactInfoUrl);
		// Written only to fill the slot the reader skips; the captcha object itself follows as a
		// parcelable near the end.
		dest.writeInt(captcha != null ? 1 : 0);
		dest.writeInt(isLoaded ? 1 : 0);
		dest.writeString(categoryHref);
		dest.writeSerializable(attributes);
		dest.writeString(adGroupingInfo != null ? adGroupingInfo.getDateFormat() : null);
		dest.writeInt(deleted ? 1 : 0);
		dest.writeParcelable(adGroupingInfo, 0);
		dest.writeInt(read ? 1 : 0);
		dest.writeParcelable(captcha, 0);
        dest.writeString(topCategoryHref);
	}

	public static final Creator<Ad> CREATOR = new Creator<Ad>() {
		
		@Override
		public Ad[] newArray(int size) {
			return new Ad[size];
		}
		
		@Override
		public Ad createFromParcel(Parcel source) {
			return new Ad(source);
		}
	};

	public static Ad fromCursor(Cursor cursor) {
		// Returns null when no parcel can be built. After parsing, the optional updated_timestamp
		// and read columns override the parceled values; getColumnIndex returns -1 for a missing
		// column, so those steps are skipped, and a read value above 0 counts as read.
		final Parcel parcel = parcelFromCursor(cursor);
		if (parcel != null) {
			Ad ad = AdCompat.createFromParcel(parcel);
			// The parcel is recycled right after AdCompat has read from it.
			parcel.recycle();
			if (cursor != null) {
				int tsix = cursor.getColumnIndex("updated_timestamp");
				if (tsix >= 0) {
					ad.setUpdateTimestamp(cursor.getLong(tsix));
				}
				int rix = cursor.getColumnIndex("read");
				if (rix >= 0) {
					int read = cursor.getInt(rix);
					ad.setRead(read > 0);
				}
			}
			return ad;
		} else {
			return null;
		}
	}
	
	/**
	 * Null or empty data yields null. setDataPosition(0) is required because unmarshall leaves the
	 * position at the end, and reading without resetting it would find no data.
	 */
	public static Ad fromBlob(byte [] data){
		if(data != null && data.length != 0){
			final Parcel parcel = Parcel.obtain();
		    parcel.unmarshall(data, 0, data.length);
		    parcel.setDataPosition(0);
		    Ad ad = AdCompat.createFromParcel(parcel);
		    parcel.recycle();
		    return ad;
		}
		return null;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Ad ad = (Ad) o;

		if (link != null ? !link.equals(ad.link) : ad.link != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return link != null ? link.hashCode() : 0;
	}

	//TODO REVIEW to refactor smth in hidden AKA captcha ads
	public Ad merge (Ad ad) {
		// Folds another copy of the same listing into this ad in place and returns this; a null
		// argument changes nothing.
		if (ad == null) return this;

		if (ad.isDeleted()) { // ignore all changes and mark ad deleted
			this.deleted = true;
			return this;
		}

		// These calls parse both ads' dates for the newer test below. adb is true when either date
		// pair is set on both sides and the other ad's value is strictly later: with prevDate 1000
		// and nextDate 2000 the first group is false, so the AND is false and adb is true; when
		// every date is null, adb is false.
		Date prevDate = getDate();
		Date nextDate = ad.getDate();
		Date prevCreatedDate = getCreated();
		Date nextCreatedDate = ad.getCreated();

		// take the other ad's values when it is newer by date or creation date
		boolean adb = !((prevDate == null || nextDate == null || nextDate.getTime() <= prevDate.getTime())
				           && (prevCreatedDate == null || nextCreatedDate == null || nextCreatedDate.getTime() <= prevCreatedDate.getTime()));

		// When the other ad carries a captcha, its desc and body are not taken, so the text
		// gathered earlier survives.
		boolean bHasCaptcha = ad == null ? false : ad.hasCaptcha();


		// Each field goes through calcValue: every value of a newer ad wins, even a null one;
		// otherwise this ad's value stays unless it is missing or the other string is longer.
		postingId = calcValue(postingId, ad.getPostingId(), adb);
		title = calcValue(title, ad.getTitle(), adb);
		replyURL = calcValue (replyURL, ad.getReplyURL(), adb);
		place = calcValue(place, ad.getPlace(), adb);                 //TODO refactor
		place = WordCapitalize.capitalizeEveryWord(place);       //TODO refactor

		// Reply info is taken only from another ad that has reply info without a captcha;
		// otherwise this ad's reply info is kept whatever adb says.
		AdReplyInfo residualAdReplyInfo = ad.getAdReplyInfo();
		if (residualAdReplyInfo != null && !residualAdReplyInfo.hasCaptcha()) {
			adReplyInfo = calcValue (adReplyInfo, residualAdReplyInfo, adb);
		}

		price = calcValue (price, ad.getPrice(), adb);
		// getDate forces any pending string parse first, so a parsed date is compared and kept
		// rather than a null field.
		date = calcValue (getDate(), ad.getDate(), adb);
		adGroupingInfo = calcValue (adGroupingInfo, ad.getAdGroupingInfo(), adb);

		if (!bHasCaptcha) {
			desc = calcValue(desc, ad.getDesc(), adb);
			body = calcValue(body, ad.getBody(), adb);
		}

		//TODO Ignoring that resolution of image can be increased. solve it. Also refactor.
		imageURLs = calcValue(imageURLs, ad.getImageURLs(), adb);
		// Runs after imageURLs is merged, so a null thumbnail list falls back to the merged image
		// list before the comparison.
		thumbsURLs = calcValue (thumbsURLs == null ? imageURLs : thumbsURLs, ad.getThumbsURLs(), adb);

		previewURL = calcValue(previewURL, ad.getPreviewURL(), adb);
		adGeocodingInfo = calcValue(adGeocodingInfo, ad.getAdGeocodingInfo(), adb);
		personals = calcValue(personals, ad.isPersonals(), adb);
		createdFormat = calcValue(createdFormat, ad.getCreatedFormat(), adb);
		createdString = calcValue(createdString, ad.getCreatedString(), adb);
		dateFormat = calcValue(dateFormat, ad.getDateFormat(), adb);
		dateString = calcValue(dateString, ad.getDateString(), adb);
		unhiddenContactInfoUrl = calcValue(unhiddenContactInfoUrl, ad.getUnhiddenContactInfoUrl(), adb);
		// The captcha is replaced whenever the other ad is newer, even by null.
		captcha = calcValue(captcha, ad.getCaptcha(), adb);
		isLoaded = calcValue(isLoaded, ad.isLoaded(), adb);
		categoryHref = calcValue(categoryHref, ad.getCategoryHref(), adb);
		attributes = calcValue(attributes, ad.getAttributes(), adb);
        topCategoryHref = calcValue(topCategoryHref, ad.getTopCategoryHref(), adb);

		return this;
	}

	/**
	 * With adb true, the next value is returned unconditionally. Otherwise a null previous value
	 * is replaced, and between two strings the longer one wins: prev "Sofa" and next "Red sofa"
	 * picks next. Any other type, including boxed booleans and lists, keeps a non-null previous
	 * value.
	 */
	private <T> T calcValue (T  prevValue, T nextValue, boolean adb) {
		if (adb) {
			return nextValue;
		}

		boolean picknext = false;
		picknext = prevValue == null;

		if (prevValue instanceof String && nextValue instanceof String && ((String) nextValue).length() > ((String) prevValue).length()) {
			picknext = true;
		}

		return picknext ? nextValue : prevValue;
	}

	public Ad copy() {
		// Marshals this ad to bytes and builds a new instance from them with fromBlob.
		return fromBlob(marshall());
	}

	@Override
	public int compareTo(Ad ad) {
		// Compares the other ad's primary date with this one's, which reverses natural order so
		// that sorting puts the newest first; both ads need a date or a creation date, since
		// grouping info is not consulted here.
		return ad.getPrimaryDate(false).compareTo(this.getPrimaryDate(false));
	}
}
