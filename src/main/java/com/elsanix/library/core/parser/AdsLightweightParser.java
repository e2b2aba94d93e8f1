/*
 * Names the lighter stylesheet for search results; all of the work happens in BaseParser.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

/**
 * Parses a search result page into Ads with only the list fields.
 */
public final class AdsLightweightParser extends BaseParser<Ads> {
    @Override
    public String xsltFileName() {
        return "search_results_light_2.0.xsl";
    }
}
