/*
 * Names the stylesheet for the answer to flagging an ad; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Flag;

/**
 * Parses the answer to flagging an ad.
 */
public final class FlagParser extends BaseParser<Flag> {
    @Override
    public String xsltFileName() {
        return "flag_2.0.xsl";
    }
}
