/*
 * Gson fills the three fields by the keys named on them. A key the JSON lacks leaves its field
 * null, and getAds hands out the array itself.
 */
package com.elsanix.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * One page of search results: its ads, the url it was read from and the url of the next page.
 */
public final class Ads {

    @SerializedName("ads")
    private Ad[] ads;

    @SerializedName("request_url")
    private String requestUrl;

    @SerializedName("next_url")
    private String nextUrl;

    public Ad[] getAds() {
        return ads;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
