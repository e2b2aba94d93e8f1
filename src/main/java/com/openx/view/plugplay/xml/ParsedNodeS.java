package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParsedNodeS extends ParsedNode {

    /**
     * Parsing is left entirely to ParsedNode, the parent class.
     */
    public ParsedNodeS(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }
}
