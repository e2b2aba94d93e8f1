package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Extension extends ParsedBlock {

    public String type;

    public Extension(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The type attribute is read before skipping, since skipElement moves the parser off this
        // start tag; it is null when absent.
        type = parser.getAttributeValue(null, "type");
        skipElement(parser);
    }
}
