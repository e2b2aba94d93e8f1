package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParsedNodeY extends ParsedElement {

    /**
     * Parsing is left entirely to ParsedElement, the parent class.
     */
    public ParsedNodeY(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }
}
