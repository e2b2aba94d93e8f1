/*
 * Carries the result of one step of the posting flow: page HTML, script, page type, URL, form
 * model and two login flags. fromResponse produces it by running the container parser over either
 * the response's SAX source or its HTML string. fromBlob restores it from marshalled Parcel bytes,
 * and isLoginForm checks its type. Parcel layout is html, type name, url, model, js, emailed,
 * lockSwitchers, and the constructor must read in that order.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.core.parser.ParsersFactory;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.google.gson.annotations.SerializedName;

import javax.xml.transform.Source;

public final class PostResultContainer extends BaseEntity {
    @SerializedName("html_string")
    private String html;

    @SerializedName("js")
    private String js;

    /**
     * Unlike the fields around it, type, url and model have no serialized name.
     */
    private PostResultType type;

    private String url;

    private PostFormData model;

    @SerializedName("emailed")
    private boolean emailed;

    @SerializedName("lock_switchers")
    private boolean lockSwitchers;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getHtml());
        // The type is written by enum name and read back with valueOf. It must be non-null here,
        // and renaming a constant makes older marshalled blobs unreadable.
        out.writeString(getType().name());
        out.writeString(getUrl());
        out.writeParcelable(getModel(), 0);
        out.writeString(getJs());
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(emailed ? 1 : 0);
        out.writeInt(lockSwitchers ? 1 : 0);
    }

    /**
     * Page kinds a parsed result can report; isLoginForm tests for PostLoginForm.
     */
    public enum PostResultType {
        PostCategories,
        PostConfirmForm,
        PostPersonalsSeekingType,
        PostForm,
        PostImageUpload,
        PostLoginForm,
        PostLoggedIn,
        PostWebView,
        PostMapForm,
        ManageAccountPostings,
        TermsOfUse,
    }

    public static final Parcelable.Creator<PostResultContainer> CREATOR = new Parcelable.Creator<PostResultContainer>() {
        @Override
        public PostResultContainer createFromParcel(Parcel source) {
            return new PostResultContainer(source);
        }

        @Override
        public PostResultContainer[] newArray(int size) {
            return new PostResultContainer[size];
        }
    };

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    /**
     * True when the site answered a login by emailing a login link.
     */
    public boolean isEmailed() {
        return emailed;
    }

    /**
     * True when the login form came back with its account switchers locked.
     */
    public boolean isLockSwitchers() {
        return lockSwitchers;
    }

    public PostResultType getType() {
        return type;
    }

    public void setType(PostResultType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PostFormData getModel() {
        return model;
    }

    public void setModel(PostFormData model) {
        this.model = model;
    }

    public PostResultContainer() {
    }

    public PostResultContainer(Parcel parcel) {
        setHtml(parcel.readString());
        setType(PostResultType.valueOf(parcel.readString()));
        setUrl(parcel.readString());
        setModel(parcel.readParcelable(PostResultContainer.class.getClassLoader()));
        setJs(parcel.readString());
        emailed = parcel.readInt() != 0;
        lockSwitchers = parcel.readInt() != 0;
    }

    /**
     * Each call makes its own RequestInfo and a parser for the container response type. A
     * SAXSourceEx source is initialized and then parsed directly. Any other source falls back to
     * the response's HTML string.
     */
    public static PostResultContainer fromResponse(CraigslistResponse<?> response) {
        RequestInfo requestInfo = new RequestInfo();

        PostResultContainerResponse containerResponse = new PostResultContainerResponse();
        Parser parser = ParsersFactory.createParser(PostResultContainerResponse.class);

        PostResultContainer result = null;

        Source source = response.getSource();

        if (source instanceof SAXSourceEx) {
            SAXSourceEx xmlSource = (SAXSourceEx) source;
            xmlSource.init();

            containerResponse.setup(parser, source);
        } else {
            String html = response.getHtml();
            containerResponse.setup(parser, html);
        }

        result = containerResponse.parse(requestInfo, PostResultContainer.class);

        return result;
    }

    /**
     * A null container or a null type counts as not a login form.
     */
    public static boolean isLoginForm(PostResultContainer container) {
        if (container == null) {
            return false;
        }

        PostResultContainer.PostResultType pageType = container.getType();
        if (pageType == null) {
            return false;
        }

        switch (pageType) {
            case PostLoginForm: return true;
            default:
                return false;
        }
    }

    /**
     * Null or empty bytes give null. After unmarshall the read position is moved back to 0 so the
     * creator reads from the start, and the Parcel is recycled once the object is built.
     */
    public static PostResultContainer fromBlob(byte[] blob) {
        if (blob == null || blob.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        parcel.setDataPosition(0);

        PostResultContainer result = CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return result;
    }

}
