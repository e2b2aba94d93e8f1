/*
 * Passes the raw HTML string straight through, ignoring the source and class, so it names no
 * stylesheet.
 */
package com.elsanix.library.core.parser;

import javax.xml.transform.Source;

public final class RawParser extends BaseParser<String> {

    @Override
    public String parse(String html, Source source, Class<String> clazz) {
        return html;
    }

    @Override
    public String xsltFileName() {
        return "";
    }
}
