/*
 * Gson fills these fields by their names, so renaming a field stops the matching JSON key from
 * being read; its getters mirror CustomEventBannerModel's, though it does not implement that
 * interface.
 */
package com.mopub.model;

/** One AdMarketplace listing, as the JSON response names its fields. */
public class Listing {
    private String imageUrl;
    private String title;
    private String description;
    private String displayUrl;
    private String clickUrl;
    private String impressionUrl;

    public String getImageUrl() { return imageUrl; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getDisplayUrl() { return displayUrl; }
    public String getClickUrl() { return clickUrl; }
    public String getImpressionUrl() { return impressionUrl; }
}
