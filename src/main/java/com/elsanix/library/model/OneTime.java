/*
 * Holds the email text, alert, page title and HTML of a one-time page, and carries them between
 * Android components in a Parcel. The email getter returns an address found in the stored text by
 * Linkify, not the raw text. The Parcel constructor and writeToParcel use the same field order.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public final class OneTime extends BaseEntity implements Parcelable {

	private String email;
	private String alert;
	private String pageTitle;
	private String html;

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getEmail() {
		if (TextUtils.isEmpty(email)) {
			return null;
		}

		if (email.contains(" ")) {
			SpannableString spannableString = new SpannableString(email);
			Linkify.addLinks(spannableString, Linkify.EMAIL_ADDRESSES);
			URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);

			if (spans != null && spans.length > 0) {
				// When the text holds several addresses, only the first span is used.
				String url = spans[0].getURL();
				if (!TextUtils.isEmpty(url)) {
					// The stored field keeps the full text, so every call and the parcel see the
					// same value.
					return url.replace("mailto:", "");
				}
			}
		}

		return null;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Parcel strings are positional, so the email, html, alert, pageTitle order here must match
	 * writeToParcel exactly.
	 */
	public OneTime(Parcel in) {
		email = in.readString();
		html = in.readString();
		alert = in.readString();
		pageTitle = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(email);
		dest.writeString(html);
		dest.writeString(alert);
		dest.writeString(pageTitle);
	}

	public static final Parcelable.Creator<OneTime> CREATOR = new Parcelable.Creator<OneTime>() {
		public OneTime createFromParcel(Parcel in) {
			return new OneTime(in);
		}

		public OneTime[] newArray(int size) {
			return new OneTime[size];
		}
	};

    @Override
    public String toString() {
        return "OneTime [" +
                "email: " + email + ", " +
                "alert: " + alert + ", " +
                "pageTitle: " + pageTitle + ", " +
                "html: " + html + "]";
    }
}
