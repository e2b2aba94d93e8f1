/*
 * Keeps BaseParser's inherited parse and returns an empty stylesheet file name.
 */
package com.elsanix.library.core.parser;

public final class VoidParser extends BaseParser<Object> {
    @Override
    public String xsltFileName() {
        return "";
    }
}
