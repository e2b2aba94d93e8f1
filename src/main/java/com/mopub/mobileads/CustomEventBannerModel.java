/*
 * Getter-only contract for a banner's content; each value is a plain String, and no null rule is
 * stated here.
 */
package com.mopub.mobileads;

/** What a custom-event banner shows: image, texts, and its click and impression URLs. */
public interface CustomEventBannerModel {
    String getImageUrl();

    String getTitle();

    String getDescription();

    String getDisplayUrl();

    String getClickUrl();

    String getImpressionUrl();
}
