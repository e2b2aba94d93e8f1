/*
 * Names the stylesheet for the one-time login page; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.OneTime;

/**
 * Parses the one-time login page.
 */
public final class OneTimeParser extends BaseParser<OneTime> {
    @Override
    public String xsltFileName() {
        return "one_time_2.0.xsl";
    }
}
