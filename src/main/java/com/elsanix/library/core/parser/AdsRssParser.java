/*
 * Names the stylesheet for RSS search results; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

/**
 * Parses the RSS form of a search into Ads.
 */
public final class AdsRssParser extends BaseParser<Ads> {
    @Override
    public String xsltFileName() {
        return "search_results_rss_2.0.xsl";
    }
}
