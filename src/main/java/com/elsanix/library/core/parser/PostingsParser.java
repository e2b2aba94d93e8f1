/*
 * Parser with an untyped Object result that only names its stylesheet file.
 */
package com.elsanix.library.core.parser;

public final class PostingsParser extends BaseParser<Object> {
    @Override
    public String xsltFileName() {
        return "manage_account_postings_6180.xsl";
    }
}
