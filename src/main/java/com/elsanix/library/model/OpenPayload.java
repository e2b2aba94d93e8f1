/*
 * Describes an opened page: its href, page name, and optional link, search and ad objects, plus a
 * timestamp taken when the instance is created. For a Parcel, the two strings are written first
 * and then the three objects as byte blobs, and the Parcel constructor reads them back in that
 * order. merge overlays another payload's non-empty values onto this one. equals and hashCode also
 * include the timestamp, so only payloads created in the same millisecond with the same content
 * compare equal.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Mergeable;

public class OpenPayload extends BaseEntity implements Mergeable<OpenPayload> {

    private Ad ad;
    private String href;
    private String pageName;
    private Link link;
    private Search search;
    /**
     * writeToParcel does not write this value, so an instance rebuilt from a Parcel carries the
     * time it was rebuilt, not the time of the instance that was written.
     */
    private final long timestamp = System.currentTimeMillis();

    public OpenPayload() {
        //empty
    }

    public OpenPayload(Parcel in) {
        href = in.readString();
        pageName = in.readString();
        // The order href, pageName, link, search, ad must match writeToParcel; a null array
        // written for an absent object comes back here as null from createByteArray.
        link = Link.fromBlob(in.createByteArray());
        search = Search.fromBlob(in.createByteArray());
        ad = Ad.fromBlob(in.createByteArray());
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public Search getSearch() {
        return search;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
        dest.writeString(pageName);
        // An absent object is written as a null array, which Parcel records as length -1, so the
        // read side sees null for it.
        dest.writeByteArray((link != null) ? link.marshall() : null);
        dest.writeByteArray((search != null) ? search.marshall() : null);
        dest.writeByteArray((ad != null) ? ad.marshall() : null);
    }

    public static final Parcelable.Creator<OpenPayload> CREATOR = new Parcelable.Creator<OpenPayload>() {
        @Override
        public OpenPayload createFromParcel(Parcel in) {
            return new OpenPayload(in);
        }

        @Override
        public OpenPayload[] newArray(int size) {
            return new OpenPayload[size];
        }
    };

    @Override
    public OpenPayload merge(OpenPayload obj) {
        if (!TextUtils.isEmpty(obj.getHref())){
            this.setHref(obj.getHref());
        }
        if (!TextUtils.isEmpty(obj.getPageName())){
            this.setPageName(obj.getPageName());
        }
        if (obj.getLink() != null){
            this.setLink(obj.getLink());
        }
        if (obj.getSearch() != null){
            this.setSearch(obj.getSearch());
        }
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        final OpenPayload that = (OpenPayload) o;

        // The timestamp is checked first, so two payloads built in different milliseconds are
        // unequal even with identical content; the ad is not compared.
        if (timestamp != that.timestamp) {
            return false;
        }
        if (this.href != null ? !this.href.equals(that.href) : that.href != null) {
            return false;
        }
        if (this.link != null ? !this.link.equals(that.link) : that.link != null) {
            return false;
        }
        if (this.pageName != null ? !this.pageName.equals(that.pageName) : that.pageName != null) {
            return false;
        }
        if (this.search != null ? !this.search.equals(that.search) : that.search != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = (href != null) ? href.hashCode() : 0;
        result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (search != null ? search.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its two halves, as Long.hashCode does;
        // this keeps hashCode in step with equals, which also compares the timestamp.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "page: " + getPageName() + ", " +
                "href: " + getHref() + ", " +
                "search: " + getSearch() + ", " +
                "link: " + getLink();
    }
}
