/*
 * Names the stylesheet for the best-of list; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

/**
 * Parses the best-of list into Ads.
 */
public final class BestOfParser extends BaseParser<Ads> {
    @Override
    public String xsltFileName() {
        return "best_of_2.0.xsl";
    }
}
