/*
 * Keys of AdCreativeData.trackingUrls; CreativeFactory fills the impression and click entries.
 */
package com.openx.view.plugplay.models.events;

/** Ad events that carry tracking URLs. */
public enum AdParseResult {
    AD_IMPRESSION, AD_CLICK, AD_ERROR, AD_CLOSE
}
