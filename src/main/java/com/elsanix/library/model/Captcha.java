package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public final class Captcha extends BaseEntity {

    /**
     * Captcha information about server's url.
     */
    @SerializedName("url")
    private String url;

    /**
     * Captcha information about site key.
     */
    @SerializedName("site")
    private String dataSiteKey;

    /**
     * Captcha information about token's name.
     */
    @SerializedName("token_key")
    private String formFieldName;

    /**
     * Captcha information about page's html.
     */
    private String rawHtml;

    /**
     * Captcha information about form's fields.
     */
    @SerializedName("fields")
    private ArrayList<HashMap<String, String>> fields;

    /**
     * Get rawHtml parameter
     * @return
     */
    public String getRawHtml() {
        return rawHtml;
    }

    /**
     * Set rawHtml parameter
     * @param rawHtml : page's html
     */
    public void setRawHtml(String rawHtml) {
        this.rawHtml = rawHtml;
    }

    /**
     * Get form's fields
     * @return
     */
    public ArrayList<HashMap<String, String>> getFields() {
        return fields;
    }

    /**
     * Set form's fields
     * @param fields : form's fields
     */
    public void setFields(ArrayList<HashMap<String, String>> fields) {
        this.fields = fields;
    }

    /**
     * Get captcha's url
     * @return
     */
    public String getUrl() {
        return url;
    }

    /**
     * Set captcha's url
     * @param url : captcha's url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Get captcha's site key
     * @return
     */
    public String getDataSiteKey() {
        return dataSiteKey;
    }

    /**
     * Set captcha's site key
     * @param dataSiteKey : captcha's site key
     */
    public void setDataSiteKey(String dataSiteKey) {
        this.dataSiteKey = dataSiteKey;
    }

    /**
     * Get captcha token name
     * @return
     */
    public String getFormFieldName() {
        return formFieldName;
    }

    /**
     * Set captcha token name
     * @param formFieldName : captcha token name
     */
    public void setFormFieldName(String formFieldName) {
        this.formFieldName = formFieldName;
    }

    /**
     * Create captcha from received data
     * @param blob
     * @return
     */
    public static Captcha fromBlob(byte[] blob) {
        if (blob != null && blob.length != 0) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(blob, 0, blob.length);
            parcel.setDataPosition(0);
            // The bytes must come from marshall on a Captcha; any other layout is read with
            // misaligned fields.
            Captcha reply = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return reply;
        }
        // Empty or null input yields an empty captcha, never null.
        return new Captcha();
    }

    public Captcha() {
    }

    /**
     * Field order must mirror writeToParcel.
     */
    public Captcha(Parcel in) {
        this.url = in.readString();
        this.dataSiteKey = in.readString();
        this.formFieldName = in.readString();
        this.rawHtml = in.readString();
        this.fields = in.readArrayList(Captcha.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(dataSiteKey);
        dest.writeString(formFieldName);
        dest.writeString(rawHtml);
        dest.writeList(fields);
    }

    @Override
    public Captcha clone() {
        // Deep copy through a Parcel round trip, so the fields list and its maps are copied too.
        return fromBlob(marshall());
    }

    public static final Parcelable.Creator<Captcha> CREATOR = new Parcelable.Creator<Captcha>() {

        @Override
        public Captcha createFromParcel(Parcel in) {
            return new Captcha(in);
        }

        @Override
        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };
}
