package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.StringDecoder;

/**
 * @class: class which contains information about ad reply properties.
 */
public final class AdReplyInfo implements Parcelable {

    /**
     * ad reply information about reponse's sender email.
     */
    private String email;

    /**
     * ad reply information about reponse's title.
     */
    private String subject;

    /**
     * ad reply information about reponse's description.
     */
    private String body;

    /**
     * ad reply information about reponse's sender phone.
     */
    private String phone;

    /**
     * ad reply information about captcha which is used for reply.
     */
    @SerializedName("captcha")
    private Captcha captcha;

    /**
     * ad reply information about preferred way of contacting.
     */
    @SerializedName("preferred_contact_method")
    private String preferredContactMethod;

    /**
     * ad reply information about sender's name.
     */
    @SerializedName("contact_name")
    private String contactName;

    /**
     * get reply's sender email
     * @return
     */
    public String getEmail() {
        // Stored raw and decoded as UTF-8 on each read, so the setter expects the still-encoded
        // form.
        return StringDecoder.safeDecode(email, "UTF-8");
    }

    /**
     * set reply's sender email
     * @param email : reply's sender email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * get reply's title
     * @return
     */
    public String getSubject() {
        return StringDecoder.safeDecode(subject, "UTF-8");
    }

    /**
     * set reply's title
     * @param subject : reply's title
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * get reply's description
     * @return
     */
    public String getBody() {
        return StringDecoder.safeDecode(body, "UTF-8");
    }

    /**
     * set reply's description
     * @param body : reply's description
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * set reply's captcha
     * @param captcha
     */
    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    /**
     * check if ad reply has captcha
     * @return
     */
    public boolean hasCaptcha() {
        return captcha != null;
    }

    /**
     * get reply captcha
     * @return
     */
    public Captcha getCaptcha() {
        return captcha;
    }

    /**
     * get sender's phone
     * @return
     */
    public String getPhone() {
        return phone;
    }

    /**
     * set sender's phone
     * @param phone : sender's phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * get preferred contact method
     * @return
     */
    public String getPreferredContactMethod() {
        return preferredContactMethod;
    }

    /**
     * set preferred contact method
     * @param preferredContactMethod : preferred contact method
     */
    public void setPreferredContactMethod(String preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    /**
     * get sender name
     * @return
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * set sender name
     * @param contactName : sender name
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * check if reply has full information
     * @return
     */
    public boolean isValid() {
        // Checks the getter results, so email, subject and body are judged after decoding; the
        // captcha is not part of this check.
        return !StringArrayHelper.isArrayEmpty(new String[] {
                getPhone(),
                getPreferredContactMethod(),
                getContactName(),
                getEmail(),
                getSubject(),
                getBody()
        });
    }

    public AdReplyInfo() { }

    /**
     * Read order must match writeToParcel exactly; the captcha sits between phone and preferred
     * contact method.
     */
    public AdReplyInfo(Parcel in) {
        email = in.readString();
        subject = in.readString();
        body = in.readString();
        phone = in.readString();
        // Captcha is nullable; writeParcelable stores a null marker that this read turns back into
        // null.
        captcha = in.readParcelable(AdReplyInfo.class.getClassLoader());
        preferredContactMethod = in.readString();
        contactName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(subject);
        dest.writeString(body);
        dest.writeString(phone);
        dest.writeParcelable(captcha, 0);
        dest.writeString(preferredContactMethod);
        dest.writeString(contactName);
    }

    public static final Parcelable.Creator<AdReplyInfo> CREATOR
            = new Parcelable.Creator<AdReplyInfo>() {

        @Override
        public AdReplyInfo createFromParcel(Parcel in) {
            return new AdReplyInfo(in);
        }

        @Override
        public AdReplyInfo[] newArray(int size) {
            return new AdReplyInfo[size];
        }
    };
}
