/*
 * Holds twenty named URL strings, filled from JSON by a parser built for this class, from a Parcel
 * through CREATOR, or from a database cursor row through the base-class Parcel helper. Each field
 * has a plain getter and setter with no checks, so any field may be null. The Parcel layout is the
 * twenty strings in declaration order, and the Parcel constructor reads them back in that same
 * order. Adding, removing or moving a field means changing the declarations, writeToParcel and the
 * Parcel constructor together; otherwise every later value lands in the wrong field.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.google.gson.annotations.SerializedName;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class UrlPatterns extends BaseEntity {

    /**
     * Built once and shared by both parse overloads; their casts require it to return UrlPatterns
     * or UrlPatterns[] for the matching input.
     */
    private static final Parser PARSER = ParsersFactory.createInstance(UrlPatterns.class);

    @SerializedName("CCConstantURLDomain")
    private String ccConstantURLDomain;

    @SerializedName("CCConstantURLDefault")
    private String ccConstantURLDefault;

    @SerializedName("CCConstantURLLogin")
    private String ccConstantURLLogin;

    @SerializedName("CCConstantURLManageAccountPostings")
    private String ccConstantURLManageAccountPostings;

    @SerializedName("CCConstantURLManageAccountDrafts")
    private String ccConstantURLManageAccountDrafts;

    @SerializedName("CCConstantURLLogout")
    private String ccConstantURLLogout;

    @SerializedName("CCConstantURLChangePassword")
    private String ccConstantURLChangePassword;

    @SerializedName("CCConstantURLChangeLogin")
    private String ccConstantURLChangeLogin;

    @SerializedName("CCConstantURLCreateAccount")
    private String ccConstantURLCreateAccount;

    @SerializedName("CCConstantURLDeactivateAccount")
    private String ccConstantURLDeactivateAccount;

    @SerializedName("CCConstantURLForgotPassword")
    private String ccConstantURLForgotPassword;

    /**
     * Position 12 in the Parcel layout, between ccConstantURLForgotPassword and
     * ccConstantURLFormatSearch.
     */
    @SerializedName("CCConstantURLFormatSuggestion")
    private String ccConstantURLFormatSuggestion;

    /**
     * Position 13 in the Parcel layout, between ccConstantURLFormatSuggestion and
     * ccConstantURLFormatJSONSearch.
     */
    @SerializedName("CCConstantURLFormatSearch")
    private String ccConstantURLFormatSearch;

    /**
     * Position 14 in the Parcel layout, between ccConstantURLFormatSearch and ccConstantURLBestOf.
     */
    @SerializedName("CCConstantURLFormatJSONSearch")
    private String ccConstantURLFormatJSONSearch;

    /**
     * Position 15 in the Parcel layout, between ccConstantURLFormatJSONSearch and
     * ccConstantURLBackpageFormatSearch.
     */
    @SerializedName("CCConstantURLBestOf")
    private String ccConstantURLBestOf;

    /**
     * Position 16 in the Parcel layout, between ccConstantURLBestOf and ccConstantURLSafetyTips.
     */
    @SerializedName("CCConstantURLBackpageFormatSearch")
    private String ccConstantURLBackpageFormatSearch;

    @SerializedName("CCConstantURLSafetyTips")
    private String ccConstantURLSafetyTips;

    @SerializedName("CCConstantURLProhibitedItems")
    private String ccConstantURLProhibitedItems;

    @SerializedName("CCConstantURLProductRecalls")
    private String ccConstantURLProductRecalls;

    /**
     * Position 20, the last field; a field added below it must also be written after
     * ccConstantURLAvoidingScams and read after it.
     */
    @SerializedName("CCConstantURLAvoidingScams")
    private String ccConstantURLAvoidingScams;

    /**
     * Getters return the stored string unchanged; a field is null until something sets it.
     */
    public String getCcConstantURLDomain() {
        return ccConstantURLDomain;
    }

    /**
     * Setters store the value as given, including null; writeString and readString carry a null
     * through the Parcel as null.
     */
    public void setCcConstantURLDomain(String ccConstantURLDomain) {
        this.ccConstantURLDomain = ccConstantURLDomain;
    }

    public String getCcConstantURLDefault() {
        return ccConstantURLDefault;
    }

    public void setCcConstantURLDefault(String ccConstantURLDefault) {
        this.ccConstantURLDefault = ccConstantURLDefault;
    }

    public String getCcConstantURLLogin() {
        return ccConstantURLLogin;
    }

    public void setCcConstantURLLogin(String ccConstantURLLogin) {
        this.ccConstantURLLogin = ccConstantURLLogin;
    }

    public String getCcConstantURLManageAccountPostings() {
        return ccConstantURLManageAccountPostings;
    }

    public void setCcConstantURLManageAccountPostings(String ccConstantURLManageAccountPostings) {
        this.ccConstantURLManageAccountPostings = ccConstantURLManageAccountPostings;
    }

    public String getCcConstantURLManageAccountDrafts() {
        return ccConstantURLManageAccountDrafts;
    }

    public void setCcConstantURLManageAccountDrafts(String ccConstantURLManageAccountDrafts) {
        this.ccConstantURLManageAccountDrafts = ccConstantURLManageAccountDrafts;
    }

    public String getCcConstantURLLogout() {
        return ccConstantURLLogout;
    }

    public void setCcConstantURLLogout(String ccConstantURLLogout) {
        this.ccConstantURLLogout = ccConstantURLLogout;
    }

    public String getCcConstantURLChangePassword() {
        return ccConstantURLChangePassword;
    }

    public void setCcConstantURLChangePassword(String ccConstantURLChangePassword) {
        this.ccConstantURLChangePassword = ccConstantURLChangePassword;
    }

    public String getCcConstantURLChangeLogin() {
        return ccConstantURLChangeLogin;
    }

    public void setCcConstantURLChangeLogin(String ccConstantURLChangeLogin) {
        this.ccConstantURLChangeLogin = ccConstantURLChangeLogin;
    }

    public String getCcConstantURLCreateAccount() {
        return ccConstantURLCreateAccount;
    }

    public void setCcConstantURLCreateAccount(String ccConstantURLCreateAccount) {
        this.ccConstantURLCreateAccount = ccConstantURLCreateAccount;
    }

    public String getCcConstantURLDeactivateAccount() {
        return ccConstantURLDeactivateAccount;
    }

    public void setCcConstantURLDeactivateAccount(String ccConstantURLDeactivateAccount) {
        this.ccConstantURLDeactivateAccount = ccConstantURLDeactivateAccount;
    }

    public String getCcConstantURLForgotPassword() {
        return ccConstantURLForgotPassword;
    }

    public void setCcConstantURLForgotPassword(String ccConstantURLForgotPassword) {
        this.ccConstantURLForgotPassword = ccConstantURLForgotPassword;
    }

    public String getCcConstantURLFormatSuggestion() {
        return ccConstantURLFormatSuggestion;
    }

    public void setCcConstantURLFormatSuggestion(String ccConstantURLFormatSuggestion) {
        this.ccConstantURLFormatSuggestion = ccConstantURLFormatSuggestion;
    }

    public String getCcConstantURLFormatSearch() {
        return ccConstantURLFormatSearch;
    }

    public void setCcConstantURLFormatSearch(String ccConstantURLFormatSearch) {
        this.ccConstantURLFormatSearch = ccConstantURLFormatSearch;
    }

    public String getCcConstantURLFormatJSONSearch() {
        return ccConstantURLFormatJSONSearch;
    }

    public void setCcConstantURLFormatJSONSearch(String ccConstantURLFormatJSONSearch) {
        this.ccConstantURLFormatJSONSearch = ccConstantURLFormatJSONSearch;
    }

    public String getCcConstantURLBestOf() {
        return ccConstantURLBestOf;
    }

    public void setCcConstantURLBestOf(String ccConstantURLBestOf) {
        this.ccConstantURLBestOf = ccConstantURLBestOf;
    }

    public String getCcConstantURLBackpageFormatSearch() {
        return ccConstantURLBackpageFormatSearch;
    }

    public void setCcConstantURLBackpageFormatSearch(String ccConstantURLBackpageFormatSearch) {
        this.ccConstantURLBackpageFormatSearch = ccConstantURLBackpageFormatSearch;
    }

    public String getCcConstantURLSafetyTips() {
        return ccConstantURLSafetyTips;
    }

    public void setCcConstantURLSafetyTips(String ccConstantURLSafetyTips) {
        this.ccConstantURLSafetyTips = ccConstantURLSafetyTips;
    }

    public String getCcConstantURLProhibitedItems() {
        return ccConstantURLProhibitedItems;
    }

    public void setCcConstantURLProhibitedItems(String ccConstantURLProhibitedItems) {
        this.ccConstantURLProhibitedItems = ccConstantURLProhibitedItems;
    }

    public String getCcConstantURLProductRecalls() {
        return ccConstantURLProductRecalls;
    }

    public void setCcConstantURLProductRecalls(String ccConstantURLProductRecalls) {
        this.ccConstantURLProductRecalls = ccConstantURLProductRecalls;
    }

    public String getCcConstantURLAvoidingScams() {
        return ccConstantURLAvoidingScams;
    }

    public void setCcConstantURLAvoidingScams(String ccConstantURLAvoidingScams) {
        this.ccConstantURLAvoidingScams = ccConstantURLAvoidingScams;
    }

    /**
     * Hands the whole array to the shared parser and casts the result to UrlPatterns[]; any other
     * result type makes the cast throw ClassCastException.
     */
    public static UrlPatterns[] parse(JSONArray jsonArray) {
        return (UrlPatterns[]) PARSER.parse(jsonArray);
    }

    /**
     * Same as the array form, for a single object cast to UrlPatterns.
     */
    public static UrlPatterns parse(JSONObject jsonObject) {
        return (UrlPatterns) PARSER.parse(jsonObject);
    }

    /**
     * Returns null when no Parcel can be built from the cursor row; otherwise it decodes through
     * CREATOR, then recycles the Parcel, which must not be used after the recycle.
     */
    public static UrlPatterns fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            UrlPatterns bean = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return bean;
        }
        return null;
    }

    /**
     * Leaves all twenty fields null until setters fill them.
     */
    public UrlPatterns() {

    }

    /**
     * Reads the twenty strings in declaration order, matching writeToParcel line for line; for
     * example, the fourteenth readString fills ccConstantURLFormatJSONSearch because it was the
     * fourteenth value written.
     */
    public UrlPatterns(Parcel in) {
        // First value in the layout, so it must also stay the first write.
        ccConstantURLDomain = in.readString();
        ccConstantURLDefault = in.readString();
        ccConstantURLLogin = in.readString();
        ccConstantURLManageAccountPostings = in.readString();
        ccConstantURLManageAccountDrafts = in.readString();
        ccConstantURLLogout = in.readString();
        ccConstantURLChangePassword = in.readString();
        ccConstantURLChangeLogin = in.readString();
        ccConstantURLCreateAccount = in.readString();
        ccConstantURLDeactivateAccount = in.readString();
        ccConstantURLForgotPassword = in.readString();
        ccConstantURLFormatSuggestion = in.readString();
        ccConstantURLFormatSearch = in.readString();
        ccConstantURLFormatJSONSearch = in.readString();
        ccConstantURLBestOf = in.readString();
        ccConstantURLBackpageFormatSearch = in.readString();
        ccConstantURLSafetyTips = in.readString();
        ccConstantURLProhibitedItems = in.readString();
        ccConstantURLProductRecalls = in.readString();
        // Last of twenty reads; any value written after it needs a matching read below this line.
        ccConstantURLAvoidingScams = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position 1 of 20; each following write is one position later and pairs with the read at
        // the same position in the Parcel constructor.
        dest.writeString(ccConstantURLDomain);
        dest.writeString(ccConstantURLDefault);
        dest.writeString(ccConstantURLLogin);
        dest.writeString(ccConstantURLManageAccountPostings);
        dest.writeString(ccConstantURLManageAccountDrafts);
        dest.writeString(ccConstantURLLogout);
        dest.writeString(ccConstantURLChangePassword);
        dest.writeString(ccConstantURLChangeLogin);
        dest.writeString(ccConstantURLCreateAccount);
        dest.writeString(ccConstantURLDeactivateAccount);
        dest.writeString(ccConstantURLForgotPassword);
        dest.writeString(ccConstantURLFormatSuggestion);
        dest.writeString(ccConstantURLFormatSearch);
        dest.writeString(ccConstantURLFormatJSONSearch);
        dest.writeString(ccConstantURLBestOf);
        dest.writeString(ccConstantURLBackpageFormatSearch);
        dest.writeString(ccConstantURLSafetyTips);
        dest.writeString(ccConstantURLProhibitedItems);
        dest.writeString(ccConstantURLProductRecalls);
        // Position 20, the last value; it matches the final readString in the Parcel constructor.
        dest.writeString(ccConstantURLAvoidingScams);
    }


    /**
     * Rebuilds instances from a Parcel for Android's Parcelable machinery and for fromCursor.
     */
    public static final Parcelable.Creator<UrlPatterns> CREATOR = new Parcelable.Creator<UrlPatterns>() {
        @Override
        public UrlPatterns createFromParcel(final Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly twenty strings.
            return new UrlPatterns(in);
        }

        @Override
        public UrlPatterns[] newArray(final int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new UrlPatterns[size];
        }
    };
}
