package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParsedNodeZ extends ParsedElement {

    /**
     * Parsing is left entirely to ParsedElement, the parent class.
     */
    public ParsedNodeZ(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }
}
