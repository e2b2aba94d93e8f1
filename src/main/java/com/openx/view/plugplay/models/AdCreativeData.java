/*
 * Mutable record shared by reference: CreativeFactory fills trackingUrls, and CreativeBase reads
 * them whenever an event fires.
 */
package com.openx.view.plugplay.models;

import com.openx.view.plugplay.models.events.AdParseResult;

import java.util.ArrayList;
import java.util.HashMap;

/** Everything a creative is built from: markup or media, size and tracking. */
public class AdCreativeData {
    public final AdRequest request;
    public String type;
    public String html;
    public String mediaUrl;
    public String creativeId;
    public String unsupportedImageFileUrl;
    /**
     * Width and height are dp strings; CreativeFactory parses them and falls back when they are
     * not numbers.
     */
    public String width;
    public String height;
    public boolean chainEnabled;
    public String trackingData;
    public String impressionUrl;
    public String clickUrl;
    public int autoRefreshMax;
    public int showDuration;
    public HashMap<AdParseResult, ArrayList<String>> trackingUrls = new HashMap<>();

    public AdCreativeData(AdRequest request) {
        this.request = request;
    }
}
