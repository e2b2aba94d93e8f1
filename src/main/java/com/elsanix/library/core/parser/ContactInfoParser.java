/*
 * Names the stylesheet for an ad's contact info page; BaseParser runs it and reads the result into
 * an Ad.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ad;

/**
 * Parses the contact info page of an ad into an Ad holding its body, or a captcha.
 */
public final class ContactInfoParser extends BaseParser<Ad> {
    @Override
    public String xsltFileName() {
        return "contact_info_2.0.xsl";
    }
}
