/*
 * Holds the text of a flag message, starting from a default resource string, and parcels it as a
 * single string.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class Flag extends BaseEntity implements Parcelable {
    private String body = "";

    public Flag() {
        body = ResourcesManager.getInstance().getString(R.string.fragment_ad_flag_response_def_message);
    }

    /**
     * Skips the resource default; the body is whatever string was parcelled.
     */
    public Flag(Parcel in) {
        this.setBody(in.readString());
    }

    public boolean hasBody() {
        return !TextUtils.isEmpty(body);
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Throws NullPointerException if setBody was given null.
     */
    public String getBody() {
        return body.toString();
    }

    /**
     * A null or empty body is replaced; otherwise the texts are joined on a newline, so "a"
     * followed by appending "b" gives "a\nb".
     */
    public void appendToBody(String body) {
        if (TextUtils.isEmpty(this.body)) {
            this.body = body;
        } else {
            this.body = new StringBuilder(this.body).append("\n").append(body).toString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getBody());
    }

    public static final Creator<Flag> CREATOR = new Creator<Flag>() {
        public Flag createFromParcel(Parcel in) {
            return new Flag(in);
        }

        public Flag[] newArray(int size) {
            return new Flag[size];
        }
    };
}
