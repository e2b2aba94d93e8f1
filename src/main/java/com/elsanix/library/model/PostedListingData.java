/*
 * One posted listing on the account: color data, title, posted date, posting id, link, area,
 * category and the form data attached to it. Gson fills it by the serialized names and it is
 * carried in a Parcel. Fields are written and read in one fixed order. Equality and hashing look
 * only at the posting id, so two listings with the same id count as the same listing, whatever
 * their other fields hold.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PostedListingData extends BaseEntity {
    @SerializedName("color_data")
    private PostAccountColorData colorData;

    @SerializedName("posting_title")
    private String postingTitle;

    @SerializedName("posted_date")
    private String postedDate;

    @SerializedName("posting_id")
    private String postingId;

    @SerializedName("link")
    private String link;

    @SerializedName("area")
    private String area;

    @SerializedName("category")
    private String category;

    /**
     * Form data belonging to this listing, stored as the last element of the Parcel layout.
     */
    @SerializedName("post_form_datas")
    private PostFormData[] postFormDatas;

    public PostAccountColorData getColorData() {
        return colorData;
    }

    public void setColorData(PostAccountColorData colorData) {
        this.colorData = colorData;
    }

    public static final Parcelable.Creator<PostedListingData> CREATOR = new Parcelable.Creator<PostedListingData>() {
        @Override
        public PostedListingData createFromParcel(Parcel source) {
            return new PostedListingData(source);
        }

        @Override
        public PostedListingData[] newArray(int size) {
            return new PostedListingData[size];
        }
    };

    public String getPostingTitle() {
        return postingTitle;
    }

    public void setPostingTitle(String postingTitle) {
        this.postingTitle = postingTitle;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getPostingId() {
        return postingId;
    }

    public void setPostingId(String postingId) {
        this.postingId = postingId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PostFormData[] getPostFormDatas() {
        return postFormDatas;
    }

    public void setPostFormDatas(PostFormData[] postFormDatas) {
        this.postFormDatas = postFormDatas;
    }

    public PostedListingData(){

    }

    /**
     * Reads color data, title, date, id, link, area, category, then the form data array; this must
     * mirror writeToParcel field for field.
     */
    public PostedListingData(Parcel parcel){
        setColorData(parcel.readParcelable(PostAccountColorData.class.getClassLoader()));
        setPostingTitle(parcel.readString());
        setPostedDate(parcel.readString());
        setPostingId(parcel.readString());
        setLink(parcel.readString());
        setArea(parcel.readString());
        setCategory(parcel.readString());
        setPostFormDatas(createParcelableArray(parcel, PostFormData.class));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getColorData(), 0);
        out.writeString(getPostingTitle());
        out.writeString(getPostedDate());
        out.writeString(getPostingId());
        out.writeString(getLink());
        out.writeString(getArea());
        out.writeString(getCategory());
        out.writeParcelableArray(getPostFormDatas(), 0);
    }

    /**
     * Requires the exact same class and then compares only postingId. Two listings whose ids are
     * both null are equal, and differing titles or links do not matter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PostedListingData other = (PostedListingData) obj;
        return Objects.equals(postingId , other.postingId);
    }

    /**
     * Hashes the id alone, matching equals, so hash-based collections treat listings with one id
     * as duplicates.
     */
    @Override
    public int hashCode() {
        return Objects.hash(postingId);
    }

}
