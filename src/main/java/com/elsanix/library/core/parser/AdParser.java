/*
 * Names the stylesheet for ad pages; BaseParser does all of the loading, transforming and JSON
 * reading.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ad;

/**
 * Parses an ad page into an Ad.
 */
public final class AdParser extends BaseParser<Ad> {
    @Override
    public String xsltFileName() {
        return "ad_2.0.xsl";
    }
}
