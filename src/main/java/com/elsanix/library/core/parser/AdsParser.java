/*
 * Names the full stylesheet for search results; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

/**
 * Parses a search result page into Ads.
 */
public final class AdsParser extends BaseParser<Ads> {
    @Override
    public String xsltFileName() {
        return "search_results_2.0.xsl";
    }
}
