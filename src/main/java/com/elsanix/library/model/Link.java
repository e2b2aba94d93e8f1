/*
 * Holds a URL as separate scheme, host, path and query strings. A link is built from a string
 * through UrlHelper.splitUrl or from a Parcel, and toString reassembles it through
 * UrlHelper.buildUrl. Only scheme, host and path take part in equals and hashCode, while ordering
 * compares the rebuilt strings. Query arguments are parsed through LinkArguments for merging and
 * comparison. Copying and blob decoding both go through the Parcel form.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.UrlHelper;

public final class Link extends BaseEntity implements Comparable<Link> {
    private String scheme;
    private String host;
    private String path;
    private String query;

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Parses the query again on every call, so editing the returned list does not change this
     * link.
     */
    public LinkArguments getArgs() {
        return new LinkArguments(getQuery());
    }

    /**
     * True only when all four parts are null or empty. sz counts each part that is non-empty.
     */
    public boolean isNull() {
        return sz(scheme) + sz(host) + sz(path) + sz(query) == 0;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(getScheme());
    }

    public boolean hasHost() {
        return !TextUtils.isEmpty(getHost());
    }

    public boolean hasPath() {
        return !TextUtils.isEmpty(getPath());
    }

    public boolean hasQuery() {
        return !TextUtils.isEmpty(getQuery());
    }

    /**
     * Parts are assigned by position and any parts past the fourth are ignored. A null or empty
     * result leaves every field null.
     */
    public Link(String url) {
        String[] parts = UrlHelper.splitUrl(url);
        if (parts == null)
            return;

        switch (parts.length) {
            case 0:
                break;
            case 1:
                scheme = parts[0];
                break;
            case 2:
                scheme = parts[0];
                host = parts[1];
                break;
            case 3:
                scheme = parts[0];
                host = parts[1];
                path = parts[2];
                break;
            default:
                scheme = parts[0];
                host = parts[1];
                path = parts[2];
                query = parts[3];
                break;
        }
    }

    /**
     * Arguments in args win over those already in the query. When both sides are empty, the query
     * becomes "" rather than null.
     */
    public void mergeArgs(String args) {
        query = mergeArgs(query, args);
    }

    /**
     * Removes each main argument that list equality matches to a sub argument, and
     * ArrayList.remove drops only the first match. The sub arguments are then appended after what
     * remains.
     */
    private String mergeArgs(String main, String sub) {
        LinkArguments mainArgs = new LinkArguments(main);
        LinkArguments subArgs = new LinkArguments(sub);
        for (LinkArgument arg : subArgs) {
            if (mainArgs.contains(arg))
                mainArgs.remove(arg);
        }

        return mainArgs.concatWith(subArgs);
    }

    // The query is not part of a link's identity.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Link link = (Link) o;

        if (host != null ? !host.equals(link.host) : link.host != null) return false;
        if (path != null ? !path.equals(link.path) : link.path != null) return false;
        if (scheme != null ? !scheme.equals(link.scheme) : link.scheme != null) return false;

        return true;
    }

    /**
     * Hashes the same three fields that equals compares, so links that differ only in query hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = scheme != null ? scheme.hashCode() : 0;
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    /**
     * Reads the four parts in the order writeToParcel writes them.
     */
    public Link(Parcel source) {
        scheme = source.readString();
        host = source.readString();
        path = source.readString();
        query = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheme);
        dest.writeString(host);
        dest.writeString(path);
        dest.writeString(query);
    }

    private int sz(String s) {
        return !TextUtils.isEmpty(s) ? 1 : 0;
    }

    @Override
    public String toString() {
        // Chooses by the last non-empty part, as splitUrl drops only trailing empty parts, so a
        // set path or query is passed on even when an earlier part is empty.
        switch (sz(query) > 0 ? 4 : sz(path) > 0 ? 3 : sz(host) > 0 ? 2 : sz(scheme)) {
            // All parts are empty, so the result is null, which compareTo sorts first.
            case 0:
                return null;
            case 1:
                return UrlHelper.buildUrl(new String[]{scheme});
            case 2:
                return UrlHelper.buildUrl(new String[]{scheme, host});
            case 3:
                return UrlHelper.buildUrl(new String[]{scheme, host, path});
            case 4:
                return UrlHelper.buildUrl(new String[]{scheme, host, path, query});
        }
        return null;
    }

    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    @Override
    public int compareTo(Link another) {
        String s1 = this.toString();
        String s2 = another.toString();

        if (s1 == null && s2 == null)
            return 0;

        if (s1 == null)
            return -1;

        if (s2 == null)
            return 1;

        return s1.compareTo(s2);
    }

    /**
     * Null or empty input returns null. The position is reset to 0 after unmarshall so CREATOR
     * reads from the start, and the Parcel is recycled once the link is read.
     */
    public static Link fromBlob(byte[] blob) {
        if (blob == null || blob.length == 0)
            return null;

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        parcel.setDataPosition(0);
        Link result = Link.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /**
     * Copies by marshalling this link to bytes and reading them back through fromBlob.
     */
    @Override
    public Link clone() {
        return fromBlob(marshall());
    }

    /**
     * Two lists match when they have the same count and each of this link's arguments is contained
     * in the other's list, whatever the order.
     */
    public boolean hasSameArgsAs(Link another) {
        LinkArguments myArgs = getArgs();
        LinkArguments altArgs = another != null ? another.getArgs() : null;
        if (myArgs.size() == 0 && altArgs.size() == 0)
            return true;

        if ((myArgs.size() == 0 && altArgs.size() != 0) || (myArgs.size() != 0 && altArgs.size() == 0) ||
                (myArgs.size() != altArgs.size()))
            return false;

        for (LinkArgument arg : myArgs) {
            if (!altArgs.contains(arg))
                return false;
        }

        return true;
    }
}
